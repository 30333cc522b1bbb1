/*
 * Delivers the list payload of a finished request to the view model's dynamic-list data. invoke
 * casts its first argument to MResult and lets create make a new instance that carries it in
 * result. It then runs invokeSuspend at once with Unit, so the failure check passes and the list
 * is posted before invoke returns Unit.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.yang.lib_common.data.DynamicData;
import java.util.List;

public final class PostDynamicListResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostDynamicListResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostDynamicListResult postDynamicListResult = new PostDynamicListResult(this.viewModel, continuation);
        postDynamicListResult.result = obj;
        return postDynamicListResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostDynamicListResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // The cast to List<DynamicData> is unchecked, so element types are not verified here; a
        // wrong element type shows up only where the list is read.
        this.viewModel.getMDynamicListData().postValue((List<DynamicData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
