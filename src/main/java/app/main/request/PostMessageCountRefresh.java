/*
 * Posts the Integer count from a request result into the view model's message-count data. invoke
 * creates a copy bound to the result and runs it at once. The copy's invokeSuspend checks the
 * resume value, unwraps the payload and posts it. PostMessageCountResult feeds the same holder
 * with an identical body.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostMessageCountRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostMessageCountRefresh(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostMessageCountRefresh postMessageCountRefresh = new PostMessageCountRefresh(this.viewModel, continuation);
        postMessageCountRefresh.result = obj;
        return postMessageCountRefresh;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostMessageCountRefresh) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // The boxed Integer is posted as is, so a null count stays null rather than becoming zero.
        this.viewModel.getMMessageCountData().postValue((Integer) mResult.getData());
        return Unit.INSTANCE;
    }
}
