/*
 * Forwards a failure signal to the MainViewModel by calling requestFail, with no details of the
 * error. invoke casts its first argument to Throwable, which throws ClassCastException for any
 * other object, then builds a new instance and runs it.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FailureReportContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public FailureReportContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FailureReportContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object throwable, Object continuation) {
        return ((FailureReportContinuation) create((Throwable) throwable, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only a failed Result; the Unit passed by invoke lets requestFail run.
        ResultKt.throwOnFailure(result);
        viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
