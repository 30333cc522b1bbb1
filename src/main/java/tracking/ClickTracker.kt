package tracking

/**
 * Receives tracking events of wrapped click listeners (see app.ui.list.ChildClickListener, which
 * records event 1 after the wrapped listener ran).
 */
interface ClickTracker {
    /**
     * event is a caller-chosen code; ChildClickListener sends 1.
     */
    fun track(event: Int)
}
