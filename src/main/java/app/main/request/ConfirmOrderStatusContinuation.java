/*
 * Turns a completed request's MResult into a Boolean posted on the MainViewModel's
 * confirm-order-status holder. invoke builds a fresh instance through create, which keeps the
 * MResult in the result field, then calls invokeSuspend directly, which reads that field and posts
 * its data.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfirmOrderStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public ConfirmOrderStatusContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * A new instance per call keeps each MResult in its own result field, bound to its own
     * completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConfirmOrderStatusContinuation continuation = new ConfirmOrderStatusContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((ConfirmOrderStatusContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        // Through invoke the argument is Unit, not a failure, so this returns without throwing.
        ResultKt.throwOnFailure(result);
        MResult mResponse = (MResult) (this.result);
        // The Boolean cast throws ClassCastException for any other data type; null data passes the
        // cast and is posted as null.
        viewModel.getMConfirmOrderStatusData().postValue((Boolean) mResponse.getData());
        return Unit.INSTANCE;
    }
}
