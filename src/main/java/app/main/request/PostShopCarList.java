/*
 * Sends the ShopCarData list from a response to MainViewModel. invoke casts the first argument to
 * MResult, and create keeps it in result on a new instance sharing the view model. invokeSuspend
 * then posts getData(), typed as List<ShopCarData>, to getMShopCarListData().
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.ShopCarData;
import java.util.List;

public final class PostShopCarList extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the MResult across the create and invokeSuspend steps, which both run on the instance
     * create returned.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostShopCarList(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostShopCarList mainViewModel = new PostShopCarList(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostShopCarList) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown, so nothing is posted in that case.
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        this.viewModel.getMShopCarListData().postValue((List<ShopCarData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
