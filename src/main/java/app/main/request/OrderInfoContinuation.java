/*
 * Takes a request's MResult and posts its data as a list of OrderData to the MainViewModel's
 * order-info holder. create places the MResult in the result field of a new instance and invoke
 * then runs invokeSuspend on it.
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

public final class OrderInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public OrderInfoContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * Building a new instance per call keeps separate invoke calls from sharing one result field.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        OrderInfoContinuation continuation = new OrderInfoContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((OrderInfoContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result);
        // Only the List type is checked here; the OrderData elements are not.
        viewModel.getMOrderInfoData().postValue((List<OrderData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
