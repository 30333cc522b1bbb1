/*
 * Turns a successful request result into an update of the view model's cancel-order-status data. A
 * caller invokes the two-argument function with an MResult and a continuation. invoke builds a
 * fresh copy through create that holds the result, then runs that copy's invokeSuspend straight
 * away, which reads the Boolean payload and posts it. Nothing suspends, so the post happens inside
 * the invoke call.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostCancelOrderStatusResult extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; holds the MResult that invokeSuspend later reads.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostCancelOrderStatusResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostCancelOrderStatusResult postCancelOrderStatusResult = new PostCancelOrderStatusResult(this.viewModel, continuation);
        postCancelOrderStatusResult.result = obj;
        return postCancelOrderStatusResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostCancelOrderStatusResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // A null payload is posted as null; a payload of any type other than Boolean fails the
        // cast with ClassCastException.
        this.viewModel.getMCancelOrderStatusData().postValue((Boolean) mResult.getData());
        return Unit.INSTANCE;
    }
}
