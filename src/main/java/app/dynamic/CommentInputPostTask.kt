/*
 * Queues two PostViewAction runs: mode 0 on the input view, then mode 1 on the root view.
 */
package app.dynamic

class CommentInputPostTask(val fragment: CommentInputDialog) : Runnable {
    override fun run() {
        fragment.binding!!.input.post(PostViewAction(fragment, 0))
        fragment.binding!!.root.post(PostViewAction(fragment, 1))
    }

}
