/*
 * Error callback that takes a Throwable and does nothing with it, finishing with Unit. create
 * ignores the throwable and builds a fresh instance whose arity is 2, the number of arguments
 * invoke accepts. invoke still casts its first argument, so a non-Throwable argument throws
 * ClassCastException.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoopErrorHandler extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final Continuation create(Object obj, Continuation continuation)
    {
        return new NoopErrorHandler(2, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((NoopErrorHandler)create((Throwable)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }

    /**
     * The arity is passed in by the caller, and create always passes 2.
     */
    public NoopErrorHandler(int i, Continuation continuation)
    {
        super(i, continuation);
    }
}
