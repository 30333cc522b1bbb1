package app.adapter

/** The order row holder whose remark input [InputTextWatcher] (tag 0) follows. */
typealias OrderRemarkHolder = OrderViewHolder
