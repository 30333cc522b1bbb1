package app.task

/**
 * Marks the handler an ImageCallback of the error kind (2) is built for.
 */
interface TaskErrorHandler
