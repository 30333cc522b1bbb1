/*
 * Posts the message list carried by a request result into the view model's dynamic-message-list
 * data. Each invoke goes through create, which builds a separate instance bound to the same view
 * model and stores the MResult, so separate calls do not share one result field. invokeSuspend
 * then unwraps the payload and posts it within the same call.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.yang.lib_common.data.DynamicMessageData;
import java.util.List;

public final class PostDynamicMessageList extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostDynamicMessageList(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostDynamicMessageList postDynamicMessageList = new PostDynamicMessageList(this.viewModel, continuation);
        postDynamicMessageList.result = obj;
        return postDynamicMessageList;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostDynamicMessageList) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // invoke passes Unit here, which is not a failure value, so this check throws only when a
        // failure result is passed in.
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Unchecked list cast; null data is posted as null.
        this.viewModel.getMDynamicMessageListData().postValue((List<DynamicMessageData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
