/*
 * Error callback that, given a Throwable and a continuation, reports the failure to the view model
 * through requestFail. invoke casts the throwable, but create discards it and keeps only the
 * captured view model, so every exception gets the same handling. Each invoke runs on a fresh
 * instance built with arity 2.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RequestFailHandler extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;

    public final Continuation create(Object obj, Continuation continuation)
    {
        return new RequestFailHandler($this_launch, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((RequestFailHandler)create((Throwable)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        // If a failed Result arrives as the resume value, this rethrows it and requestFail is not
        // called.
        ResultKt.throwOnFailure(obj);
        $this_launch.requestFail();
        return Unit.INSTANCE;
    }

    public RequestFailHandler(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
