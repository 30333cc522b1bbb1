/*
 * Hands the response of the like action on a dynamic message to MainViewModel. invoke casts the
 * incoming value to MResult and passes it to create, which keeps it in result on a fresh instance.
 * invokeSuspend then posts the payload as DynamicMessageData to the like holder, not to the plain
 * dynamic-message one.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.lib_common.data.DynamicMessageData;

public final class PostDynamicMessageLike extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Untyped field holding the MResult. It stays null on an instance that create did not produce,
     * and invokeSuspend would then throw NullPointerException.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostDynamicMessageLike(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostDynamicMessageLike mainViewModel = new PostDynamicMessageLike(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostDynamicMessageLike) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // A null payload passes the cast unchanged.
        this.viewModel.getMDynamicMessageLikeData().postValue((DynamicMessageData) mResult.getData());
        return Unit.INSTANCE;
    }
}
