package app.adapter

import android.content.Context
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.yang.module_mine.R
import com.yang.module_mine.data.MoreFunctionData

/**
 * Grid of the mine screen's "more functions": each cell shows the entry's icon above its name.
 */
class MoreFunctionAdapter : BaseQuickAdapter<MoreFunctionData, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(R.layout.item_mine_more_function, parent)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: MoreFunctionData?) {
        // A null item leaves the recycled cell's previous icon and name in place.
        item?.let {
            // icon is a drawable resource id, set directly on the ImageView.
            holder.setImageResource(R.id.ivIcon, it.icon)
            holder.setText(R.id.tvName, it.name)
        }
    }
}
