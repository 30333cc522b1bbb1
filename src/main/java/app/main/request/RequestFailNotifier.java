/*
 * Routes a request failure to the view model's requestFail and ignores the error itself. invoke
 * requires its first argument to be a Throwable, hands it to create, which drops it, and runs the
 * new instance's invokeSuspend. That method checks its Unit argument for failure and then calls
 * requestFail.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RequestFailNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public RequestFailNotifier(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model carries over to the new instance; the Throwable does not.
        return new RequestFailNotifier(this.viewModel, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object th, Object continuation) {
        ((RequestFailNotifier) create((Throwable) th, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
