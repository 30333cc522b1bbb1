/*
 * Error callback that, given a Throwable and a continuation, tells the view model that the request
 * failed by calling requestFail. invoke casts the first argument to Throwable, but create drops it
 * and keeps only the view model. The response to a failure is therefore the same for every
 * exception type.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorRequestFailHandler extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launchError;

    public final Continuation create(Object obj, Continuation continuation)
    {
        return new ErrorRequestFailHandler($this_launchError, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((ErrorRequestFailHandler)create((Throwable)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        // Runs after the failure check, so requestFail is skipped if a failed Result arrives as
        // the resume value.
        $this_launchError.requestFail();
        return Unit.INSTANCE;
    }

    public ErrorRequestFailHandler(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launchError = mainviewmodel;
    }
}
