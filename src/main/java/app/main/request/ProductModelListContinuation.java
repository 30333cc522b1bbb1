/*
 * Posts a request's MResult data, as a list of ProductModel, to the MainViewModel's
 * product-model-list holder. create binds a fresh instance to the MResult and completion; invoke
 * then calls invokeSuspend on it directly.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.ProductModel;
import java.util.List;

public final class ProductModelListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public ProductModelListContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * Passes on the view model reference and keeps value as result, so the new instance carries
     * everything invokeSuspend reads.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        ProductModelListContinuation continuation = new ProductModelListContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((ProductModelListContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResponse = (MResult) (this.result);
        // Data that is not a List throws ClassCastException; null data posts null.
        viewModel.getMProductModelListData().postValue((List<ProductModel>) mResponse.getData());
        return Unit.INSTANCE;
    }
}
