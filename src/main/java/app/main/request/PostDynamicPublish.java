/*
 * Passes the result of publishing a dynamic post to MainViewModel. invoke casts the response to
 * MResult, and create stores it in result on a new instance tied to the same view model.
 * invokeSuspend then casts getData() to DynamicData and posts it to getMDynamicPublishData().
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.lib_common.data.DynamicData;

public final class PostDynamicPublish extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostDynamicPublish(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostDynamicPublish mainViewModel = new PostDynamicPublish(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostDynamicPublish) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume value before the stored response is touched, while the Unit
        // that invoke resumes with passes.
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        this.viewModel.getMDynamicPublishData().postValue((DynamicData) mResult.getData());
        // The lambda finishes without suspending and returns Unit as its result.
        return Unit.INSTANCE;
    }
}
