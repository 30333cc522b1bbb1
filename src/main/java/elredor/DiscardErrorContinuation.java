/*
 * Coroutine block that accepts a Throwable, ignores it and finishes with Unit. invoke checks the
 * argument by casting it, but create never stores it, so invokeSuspend only rethrows a failed
 * resume value.
 */
package elredor;

public final class DiscardErrorContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The int goes to SuspendLambda as the arity; create always passes 2.
     */
    public DiscardErrorContinuation(int $this, kotlin.coroutines.Continuation $completion) {
        super($this, $completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new DiscardErrorContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((DiscardErrorContinuation) create((Throwable) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        kotlin.ResultKt.throwOnFailure(it);
        return kotlin.Unit.INSTANCE;
    }
}
