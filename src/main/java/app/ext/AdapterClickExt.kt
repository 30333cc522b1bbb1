package app.ext

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.util.setOnDebouncedItemClick

/** Item click that ignores repeated taps within [throttleDuration] ms. */
fun <T : Any, VH : RecyclerView.ViewHolder> BaseQuickAdapter<T, VH>.setOnClickListener(
    throttleDuration: Long,
    lambda: BaseQuickAdapter.OnItemClickListener<T>
): BaseQuickAdapter<T, VH> = setOnDebouncedItemClick(throttleDuration, lambda)
