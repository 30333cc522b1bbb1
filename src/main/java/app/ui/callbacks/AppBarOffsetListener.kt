/*
 * Converts how far an app bar has collapsed into a fraction from 0 to 1 and drives views with it.
 * For type 0, the banner on a dynamic detail screen shrinks and its content fades in; for any
 * other type, the toolbar on a ware detail screen fades in. The fraction is stored on an activity
 * field (mScrollOffset or price) before the views use it.
 */
package app.ui.callbacks

import com.google.android.material.appbar.AppBarLayout
import app.binding.HomeBinding
import app.binding.WareDetailBinding
import com.yang.lib_common.ui.BaseActivity
import com.yang.module_main.ui.activity.DynamicDetailActivity
import com.yang.module_main.ui.activity.WareDetailActivity

class AppBarOffsetListener(
    private val activity: BaseActivity<*, *>,
    private val type: Int
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(
        appBarLayout: AppBarLayout,
        verticalOffset: Int
    ) {
        when (type) {
            0 -> {
                val activity = activity as DynamicDetailActivity
                // The fraction is |offset| / totalScrollRange, so an offset of -150 against a
                // range of 300 gives 0.5. The banner scale below is 1 - fraction but never drops
                // under 0.6, so 0.5 becomes 0.6.
                activity.mScrollOffset =
                    kotlin.math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                (activity.mViewBinding as HomeBinding).banner.scaleX =
                    kotlin.math.max(1 - activity.mScrollOffset, 0.6f)
                (activity.mViewBinding as HomeBinding).banner.scaleY =
                    kotlin.math.max(1 - activity.mScrollOffset, 0.6f)
                // Snapping happens after the banner is scaled, so the scale follows the raw
                // fraction while the alpha jumps: 0.1 becomes fully transparent and 0.9 fully
                // opaque.
                if (activity.mScrollOffset <= 0.2f) activity.mScrollOffset =
                    0f
                if (activity.mScrollOffset >= 0.8f) activity.mScrollOffset =
                    1f
                (activity.mViewBinding as HomeBinding).content.alpha = activity.mScrollOffset
            }

            else -> {
                val activity = activity as WareDetailActivity
                activity.price =
                    kotlin.math.abs(verticalOffset) / appBarLayout.totalScrollRange.toFloat()
                if (activity.price <= 0.2f) activity.price = 0f
                if (activity.price >= 0.8f) activity.price = 1f
                (activity.mViewBinding as WareDetailBinding).toolbar.alpha = activity.price
            }
        }

    }
}
