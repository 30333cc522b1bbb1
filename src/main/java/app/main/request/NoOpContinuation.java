/*
 * Coroutine body that does nothing beyond completing with Unit. invoke accepts the error only to
 * cast it to Throwable, and create ignores it and builds a new instance with arity two.
 */
package app.main.request;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NoOpContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NoOpContinuation(2, continuation);
    }

    @Override
    public final Object invoke(Object th, Object completion) {
        return ((NoOpContinuation) create((Throwable) th, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Besides returning Unit, the only observable outcome is that a failed resume value is
        // rethrown.
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    public NoOpContinuation(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
