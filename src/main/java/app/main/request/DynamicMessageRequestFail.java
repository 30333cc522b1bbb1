/*
 * Calls requestFail on the held MainViewModel when the dynamic-message request reports an error.
 * Calls go invoke, then create, then invokeSuspend: create clones the lambda around the same view
 * model and a new continuation, and invokeSuspend starts it with Unit.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DynamicMessageRequestFail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public DynamicMessageRequestFail(MainViewModel mainViewModel, Continuation continuation) {
        // Arity two matches the error and continuation arguments that Function2 receives.
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DynamicMessageRequestFail(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object th, Object completion) {
        return ((DynamicMessageRequestFail) create((Throwable) th, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
