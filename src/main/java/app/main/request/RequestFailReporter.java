/*
 * Calls requestFail on the view model whenever a request error is passed to invoke. The Throwable
 * is cast and then discarded by create, which returns a new instance holding only the view model.
 * invokeSuspend runs on that instance at once, so requestFail is called before invoke returns
 * Unit.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RequestFailReporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public RequestFailReporter(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new RequestFailReporter(this.viewModel, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object th, Object continuation) {
        ((RequestFailReporter) create((Throwable) th, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Unit from invoke is not a failure value, so on that path execution always reaches
        // requestFail.
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
