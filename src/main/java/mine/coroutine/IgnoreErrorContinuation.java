/*
 * Coroutine error handler that accepts a Throwable and does nothing with it. create drops the
 * error and returns a new instance, and invoke runs it. invokeSuspend only rethrows a failed
 * resumption before returning Unit.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class IgnoreErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public IgnoreErrorContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        // The error is not kept, since nothing reads it.
        return (Continuation)(new IgnoreErrorContinuation(2, completion));
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((IgnoreErrorContinuation)create((Throwable) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
