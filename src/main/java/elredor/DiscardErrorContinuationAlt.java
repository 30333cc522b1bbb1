/*
 * Accepts a Throwable and completes with Unit without looking at it. As in the other handlers
 * here, invoke makes a copy through create and resumes that copy with Unit.
 */
package elredor;

public final class DiscardErrorContinuationAlt extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public DiscardErrorContinuationAlt(int $this, kotlin.coroutines.Continuation $completion) {
        super($this, $completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // The argument is dropped here; only the completion carries over to the new instance, and
        // the arity is fixed at 2.
        return new DiscardErrorContinuationAlt(2, completion);
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((DiscardErrorContinuationAlt) create((Throwable) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows only when the resume value is a failed Result; otherwise nothing happens.
        kotlin.ResultKt.throwOnFailure(obj);
        return kotlin.Unit.INSTANCE;
    }
}
