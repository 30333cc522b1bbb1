/*
 * Failure path for loading order comments, which calls requestFail on the captured MainViewModel
 * and returns Unit. invoke casts the error argument to Throwable, asks create for a new instance
 * sharing the view model, and resumes it with Unit, so the error never reaches the view model.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OrderCommentRequestFail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public OrderCommentRequestFail(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrderCommentRequestFail(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object th, Object completion) {
        return ((OrderCommentRequestFail) create((Throwable) th, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here and requestFail is skipped.
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
