/*
 * Invokes block and returns its result unchanged, including null.
 */
package app.viewmodel.request

suspend fun suspendInvokeCoroutine(block: suspend () -> Any?): Any? {
    return block.invoke()
}
