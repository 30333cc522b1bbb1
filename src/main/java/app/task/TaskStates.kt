package app.task

/**
 * Task states compared by identity; an error in the cancelled state is ignored.
 */
object TaskStates {
    /**
     * A fresh Object equals only itself, so no other value can match it.
     */
    val cancelled = Any()
}
