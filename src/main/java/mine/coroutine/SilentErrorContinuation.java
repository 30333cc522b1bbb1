/*
 * Coroutine error handler that ignores the Throwable it is given. create returns a new instance
 * that does not hold the error, and invoke runs it. invokeSuspend rethrows only a failed
 * resumption and otherwise returns Unit.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class SilentErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public SilentErrorContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        return (Continuation)(new SilentErrorContinuation(2, completion));
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((SilentErrorContinuation)create((Throwable) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing else runs here, so the error has no effect beyond ending this handler.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
