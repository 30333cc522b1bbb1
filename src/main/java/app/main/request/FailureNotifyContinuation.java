/*
 * Reports a failed request to the MainViewModel through requestFail. create keeps only the view
 * model and completion, so the Throwable reaching invoke is type-checked by the cast and then
 * discarded.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FailureNotifyContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public FailureNotifyContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FailureNotifyContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((FailureNotifyContinuation) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Passing Unit from invoke means nothing is rethrown, so requestFail is reached on each
        // invoke.
        ResultKt.throwOnFailure(result);
        viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
