/*
 * Handles a request failure by calling requestFail on the MainViewModel. The Throwable given to
 * invoke is cast, passed to create and dropped, so the view model learns only that a failure
 * happened, not which one.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FailureHandlerContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public FailureHandlerContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FailureHandlerContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((FailureHandlerContinuation) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke supplies Unit here, so this check passes and requestFail runs once per invoke
        // call.
        ResultKt.throwOnFailure(result);
        viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
