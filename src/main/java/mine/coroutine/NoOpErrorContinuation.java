/*
 * Coroutine error handler that swallows the Throwable passed to it. create returns a new instance
 * without storing the error, and invoke runs that instance. invokeSuspend then returns Unit.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class NoOpErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpErrorContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        return (Continuation)(new NoOpErrorContinuation(2, completion));
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((NoOpErrorContinuation)create((Throwable) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke passes Unit, which is not a failure, so on that path this check does not throw.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
