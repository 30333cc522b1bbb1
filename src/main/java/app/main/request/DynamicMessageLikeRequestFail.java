/*
 * Failure handler for the dynamic-message like request: running it calls requestFail on the stored
 * MainViewModel. invoke narrows the first argument to Throwable, and a wrong type throws
 * ClassCastException. It then creates a new instance sharing the view model and resumes it with
 * Unit.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DynamicMessageLikeRequestFail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public DynamicMessageLikeRequestFail(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The error object is not kept, and each run gets its own instance, so one lambda can be
        // invoked repeatedly.
        return new DynamicMessageLikeRequestFail(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object th, Object completion) {
        return ((DynamicMessageLikeRequestFail) create((Throwable) th, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
