/*
 * Posts order details from a response to MainViewModel. invoke casts the response to MResult and
 * hands it to create, which stores it in result on a new instance bound to the same view model.
 * invokeSuspend then reads that field and posts its data as List<OrderData> to
 * getMOrderDetailData().
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.OrderData;
import java.util.List;

public final class PostOrderDetail extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create fills this before invokeSuspend runs, and reading it earlier gives null.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostOrderDetail(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostOrderDetail mainViewModel = new PostOrderDetail(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostOrderDetail) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Only the List type is checked by the cast, and element types are not verified here.
        this.viewModel.getMOrderDetailData().postValue((List<OrderData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
