/*
 * Delivers the product model list from a response to MainViewModel. The call path runs from invoke
 * to create to invokeSuspend: the response, cast to MResult, is saved in result of a fresh
 * instance. invokeSuspend then posts its data as List<ProductModel> to getMProductModelItemData().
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

public final class PostProductModelItem extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostProductModelItem(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each response separate while sharing the one view model.
        PostProductModelItem mainViewModel = new PostProductModelItem(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostProductModelItem) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // An empty list is posted as it is, and a null payload passes the cast and is handed to
        // postValue as null.
        this.viewModel.getMProductModelItemData().postValue((List<ProductModel>) mResult.getData());
        return Unit.INSTANCE;
    }
}
