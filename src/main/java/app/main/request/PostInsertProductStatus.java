/*
 * Marks a product insertion as done on MainViewModel. invoke casts its first argument to MResult,
 * but create does not keep it, so the response content plays no part and invokeSuspend posts
 * Boolean.TRUE to getMInsertProductStatusData().
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostInsertProductStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public PostInsertProductStatus(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the view model and the new continuation carry over into the fresh instance.
        return new PostInsertProductStatus(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostInsertProductStatus) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // This is a fixed value, so TRUE is posted whatever the response holds.
        this.viewModel.getMInsertProductStatusData().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
