/*
 * Posts the data of a request's MResult, as a list of OrderData, to the MainViewModel's
 * order-detail holder. Each invoke call goes through create, which binds a new instance to the
 * MResult and completion, then calls invokeSuspend on that instance directly.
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

public final class OrderDetailContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public OrderDetailContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        OrderDetailContinuation continuation = new OrderDetailContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((OrderDetailContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        // Given Unit by invoke, this check does not throw and the post follows.
        ResultKt.throwOnFailure(result);
        MResult mResponse = (MResult) (this.result);
        // Element types are not checked by this cast; a null list is posted as null.
        viewModel.getMOrderDetailData().postValue((List<OrderData>) mResponse.getData());
        return Unit.INSTANCE;
    }
}
