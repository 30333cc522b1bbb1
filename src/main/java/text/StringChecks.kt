package text

import com.alibaba.android.arouter.utils.TextUtils

/** ARouter's empty-string check, as RouterHelper calls it. */
object StringChecks {
    @JvmStatic
    fun isEmpty(cs: CharSequence?): Boolean = TextUtils.isEmpty(cs)
}
