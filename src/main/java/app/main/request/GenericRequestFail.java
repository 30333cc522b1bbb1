/*
 * Generic failure callback that, once invoked with a Throwable and a continuation, calls
 * requestFail on the MainViewModel captured at construction. create copies only the view model
 * into a new instance, and invoke runs that instance's body at once, so the same object can be
 * reused for any number of errors.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class GenericRequestFail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public GenericRequestFail(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenericRequestFail(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object th, Object completion) {
        return ((GenericRequestFail) create((Throwable) th, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Propagates a failure passed as the resume value instead of reporting it.
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
