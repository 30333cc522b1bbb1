/*
 * Tells the MainViewModel a request failed by calling requestFail. The Throwable from invoke goes
 * to create, which ignores it and builds a new instance holding only the view model and
 * completion.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RequestFailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public RequestFailContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RequestFailContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((RequestFailContinuation) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke hands in Unit, so this does not throw and requestFail runs once per invoke.
        ResultKt.throwOnFailure(result);
        viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
