package recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** 推荐列表的条目：长按手势交给 longClickListener 处理 */
class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var longClickListener: View.OnLongClickListener? = null
}
