package app.base

import com.chad.library.adapter4.BaseQuickAdapter

/**
 * The list adapter base under its old name (see OrderAdapter2: "ChatAdapter<OrderData, ButtonViewHolder>"
 * is BaseQuickAdapter<OrderData, ButtonViewHolder>).
 */
typealias ChatAdapter<T, VH> = BaseQuickAdapter<T, VH>
