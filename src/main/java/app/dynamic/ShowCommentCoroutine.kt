@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dynamic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Started from [CommentInputDialog.initView] in its lifecycle scope: once the dialog's views exist,
 * focuses the input with the keyboard open and lifts the input layout ([CommentInputPostTask]).
 */
internal class ShowCommentCoroutine(val dialog: CommentInputDialog, completion: Continuation<Any?>?) :
    SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh instance for every start, so runs share no state.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ShowCommentCoroutine(dialog, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Completes in a single step with Unit and never suspends.
        return (create(p1, p2) as ShowCommentCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(value: Result<Any?>): Any? {
        // A failure passed in on resume is rethrown before any work is done.
        value.throwOnFailure()
        CommentInputPostTask(dialog).run()
        return Unit
    }
}
