/*
 * Publishes the message count carried by a request result to the view model's message-count data.
 * A call to invoke first goes through create, which copies the view-model reference into a new
 * instance and stores the MResult. It then runs that instance's invokeSuspend, which posts the
 * unwrapped Integer before returning Unit.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostMessageCountResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostMessageCountResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostMessageCountResult postMessageCountResult = new PostMessageCountResult(this.viewModel, continuation);
        postMessageCountResult.result = obj;
        return postMessageCountResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostMessageCountResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Data that is not an Integer throws ClassCastException; null is posted unchanged.
        this.viewModel.getMMessageCountData().postValue((Integer) mResult.getData());
        return Unit.INSTANCE;
    }
}
