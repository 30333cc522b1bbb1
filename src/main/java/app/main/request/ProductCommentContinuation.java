/*
 * Receives a request's MResult and posts its data, as a list of OrderCommentData, to the
 * MainViewModel's product-comment holder. invoke routes through create, which stores the MResult
 * on a new instance, then calls invokeSuspend on that instance.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.OrderCommentData;
import java.util.List;

public final class ProductCommentContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public ProductCommentContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProductCommentContinuation continuation = new ProductCommentContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((ProductCommentContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        // Reached through invoke the argument is Unit, so no exception is rethrown.
        ResultKt.throwOnFailure(result);
        MResult mResult
                = (MResult) (this.result);
        // The List cast does not check elements, so a wrong element type passes until an element
        // is read as OrderCommentData.
        viewModel.getMProductCommentData().postValue((List<OrderCommentData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
