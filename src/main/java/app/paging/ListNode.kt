package app.paging

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Doubly linked list node whose links are written only through the atomic field updaters, so
 * threads can relink without locks.
 */
abstract class ListNode(prev: ListNode?) {
    companion object {
        /**
         * The updaters find fields by the names "_next" and "_prev", so renaming those fields
         * fails at runtime.
         */
        @JvmField
        val nextUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java,
            Any::class.java, "_next"
        )

        @JvmField
        val prevUpdater = AtomicReferenceFieldUpdater.newUpdater(
            ListNode::class.java,
            Any::class.java, "_prev"
        )
    }

    @Volatile
    private var _next: Any? = null

    @Volatile
    private var _prev: Any? = prev

    fun clearPrev() {
        // lazySet is an ordered write that other threads may see later than a volatile write.
        prevUpdater.lazySet(this, null)
    }

    fun nextNode(): ListNode? {
        val next = nextUpdater[this]
        // A next link holding the REMOVED marker reads as null, the same as having no successor.
        return if (next === UserAddressViewHolder.REMOVED) null else next as ListNode?
    }

    abstract fun isRemoved(): Boolean

    /**
     * Removes this node.
     */
    fun remove() {
        // If the next link isn't set, there is nothing to unlink
        if (nextNode() == null) {
            return
        }

        // Starts over whenever a neighbour found here was itself removed during relinking.
        while (true) {
            // Get the nearest non-removed node preceding this
            var prevNode = prevUpdater[this] as ListNode?
            while (prevNode != null) {
                if (prevNode.isRemoved()) {
                    prevNode = prevUpdater[prevNode] as ListNode?
                } else {
                    break
                }
            }

            // Get the nearest non-removed node following this, stopping at the last node
            var nextNode = nextNode()!!
            // Stops at the last node even if that node is removed.
            while (nextNode.isRemoved()) {
                nextNode = nextNode.nextNode() ?: break
            }

            // Link prevNode -> nextNode
            while (true) {
                val prevPrevNode = prevUpdater[nextNode]
                // A nextNode with no prev link keeps null instead of gaining prevNode.
                if (prevUpdater.compareAndSet(
                        nextNode,
                        prevPrevNode,
                        /* newValue = */ if (prevPrevNode == null) null else prevNode
                    )
                ) {
                    // Point prevNode's next link at nextNode
                    if (prevNode != null) {
                        nextUpdater[prevNode] = nextNode
                    }

                    // Check for links to removed nodes beneath us
                    if (nextNode.isRemoved() && nextNode.nextNode() != null ||
                        prevNode != null && prevNode.isRemoved()
                    ) {
                        // Leaving the inner loop repeats the outer search for live neighbours.
                        break
                    }

                    // Otherwise, we're done
                    return
                }

                // The CAS failed; re-read nextNode's prev link and try this step again
            }
        }
    }
}
