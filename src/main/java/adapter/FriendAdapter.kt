package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.common.ImageLoader
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.yang.module_mine.R
import com.yang.module_mine.data.FriendData

/**
 * Follow / fans list rows: avatar, name, description and the follow-state button.
 */
class FriendAdapter : BaseQuickAdapter<FriendData, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        return QuickViewHolder(LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false))
    }

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: FriendData?) {
        // A null item returns early, so a recycled row keeps its previous avatar, name and
        // description.
        item ?: return
        ImageLoader.loadImage(context, item.avatar, holder.getView<ImageView>(R.id.iv_avatar))
        holder.getView<TextView>(R.id.tv_name).text = item.userName
        holder.getView<TextView>(R.id.tv_desc).text = item.desc
        // Every row shows a followed state: "互相关注" for mutual follows, "已关注" for all others.
        holder.getView<TextView>(R.id.btn_action).text = if (item.mutual) "互相关注" else "已关注"
    }

    /** Child clicks on rows of the follow list (type 0); rows of the fans list keep the listener added per view id. */
    private var followChildClickListener: ((BaseQuickAdapter<FriendData, *>, View, Int) -> Unit)? = null

    /**
     * Replaces any earlier listener. It only serves rows of type 0.
     */
    fun setOnItemChildClickListener(listener: (BaseQuickAdapter<FriendData, *>, View, Int) -> Unit) {
        followChildClickListener = listener
    }

    override fun onItemChildClick(v: View, position: Int) {
        val listener = followChildClickListener
        // The custom listener runs only when it has been set and the row's type is 0. Other rows,
        // or no listener, go to the base adapter's per-view-id listeners.
        if (listener != null && getItem(position)?.type == 0) listener(this, v, position) else super.onItemChildClick(v, position)
    }
}
