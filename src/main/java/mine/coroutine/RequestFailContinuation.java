/*
 * Coroutine error handler that reports a failed request to the view model. create makes a new
 * instance with the same view model and discards the Throwable, and invoke runs it. invokeSuspend
 * rethrows a failed resumption before calling requestFail.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.module_mine.viewmodel.MineViewModel;

public final class RequestFailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineViewModel viewModel;

    public RequestFailContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {
        return (Continuation)(new RequestFailContinuation(completion, this.viewModel));
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((RequestFailContinuation)create((Throwable) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The error itself is not passed on, because requestFail takes no arguments.
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
