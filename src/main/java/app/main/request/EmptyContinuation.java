/*
 * Acts as a do-nothing two-argument suspend handler: invoke takes a Throwable and a continuation,
 * discards the Throwable, and completes with Unit.
 */
package app.main.request;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The arity passed here is stored by SuspendLambda, but instances made by create always use 2.
     */
    public EmptyContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptyContinuation(2, completion);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((EmptyContinuation) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Only this check has an effect; with Unit from invoke it does not throw.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
