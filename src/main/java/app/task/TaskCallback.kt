package app.task

/**
 * Holder of a pending task's callback; ImageCallback (kind 2) reads it when the task fails.
 */
open class TaskCallback(val callback: Any?)
