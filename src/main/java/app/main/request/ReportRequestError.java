/*
 * Handles a failed request by marking the view model as failed and showing the error message as a
 * toast. invoke casts its first argument to Throwable and lets create store it in result on a new
 * instance. It then runs invokeSuspend, which calls requestFail before showing the message.
 */
package app.main.request;

import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.util.ToastUtil;

public final class ReportRequestError extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Throwable passed to invoke, not an MResult.
     */
    public Object result;
    public final MainViewModel viewModel;

    public ReportRequestError(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ReportRequestError reportRequestError = new ReportRequestError(this.viewModel, continuation);
        reportRequestError.result = obj;
        return reportRequestError;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object th, Object continuation) {
        ((ReportRequestError) create((Throwable) th, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Throwable th = (Throwable) this.result;
        this.viewModel.requestFail();
        // String.valueOf turns a null message into the text "null"; a null Throwable itself would
        // throw NullPointerException at getMessage.
        ToastUtil.show(String.valueOf(th.getMessage()));
        return Unit.INSTANCE;
    }
}
