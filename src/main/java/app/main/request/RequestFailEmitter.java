/*
 * Reacts to a failed request by calling requestFail on the view model and nothing else. invoke
 * casts its first argument to Throwable, which throws ClassCastException for any other type, then
 * discards it. create builds a new instance from the view model alone, and invokeSuspend runs at
 * once. Unlike ReportRequestError, it shows no message.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class RequestFailEmitter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public RequestFailEmitter(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The Throwable is dropped here, so the error's content never reaches the view model.
        return new RequestFailEmitter(this.viewModel, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object th, Object continuation) {
        ((RequestFailEmitter) create((Throwable) th, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.requestFail();
        return Unit.INSTANCE;
    }
}
