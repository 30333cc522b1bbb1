package app.adapter

/** [OrderAdapter]'s remark watcher: [InputTextWatcher] with tag 0 (holder, order row). */
typealias TextChangeWatcher = InputTextWatcher
