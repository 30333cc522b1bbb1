/*
 * Forwards a request's MResult data to the MainViewModel's order-pay holder without any cast.
 * invoke builds a new instance through create, which keeps the MResult in result, and calls
 * invokeSuspend to post it.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OrderPayContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public OrderPayContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        OrderPayContinuation continuation = new OrderPayContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((OrderPayContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Set by create; invokeSuspend reads this field, so running invokeSuspend on an instance
     * create did not build meets null and throws.
     */
    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result);
        // The data goes out as a plain Object, so its type is not checked at this point.
        viewModel.getMOrderAlpayData().postValue(mResult.getData());
        return Unit.INSTANCE;
    }
}
