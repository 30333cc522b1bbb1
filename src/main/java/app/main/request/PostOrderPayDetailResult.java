/*
 * Moves the order list from a pay-detail request result into the view model's order-pay-detail
 * data. The first invoke argument is cast to MResult and stored by create in a new instance that
 * shares the view model. That instance's invokeSuspend runs right away, unwraps the payload as a
 * list of OrderData and posts it, so the post happens inside the invoke call.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.yang.module_main.data.OrderData;
import java.util.List;

public final class PostOrderPayDetailResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostOrderPayDetailResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostOrderPayDetailResult postOrderPayDetailResult = new PostOrderPayDetailResult(this.viewModel, continuation);
        postOrderPayDetailResult.result = obj;
        return postOrderPayDetailResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostOrderPayDetailResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Only the List type is checked at run time; a list holding other elements fails only
        // where its items are used as OrderData.
        this.viewModel.getMOrderPayDetailData().postValue((List<OrderData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
