/*
 * Reacts to a failed address deletion by calling requestFail on the MainViewModel it holds. invoke
 * casts the first argument to Throwable, has create build a fresh instance bound to the same view
 * model, and runs that copy's invokeSuspend. create drops the Throwable, so only the fact of
 * failure reaches the view model.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteAddressRequestFail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public DeleteAddressRequestFail(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteAddressRequestFail(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object th, Object completion) {
        return ((DeleteAddressRequestFail) create((Throwable) th, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, so requestFail runs only on a normal
        // start.
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
