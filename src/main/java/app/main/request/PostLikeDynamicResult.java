/*
 * Passes the single DynamicData returned by a like request into the view model's like-dynamic
 * data. The instance built by the constructor holds only the view model. invoke asks create for a
 * new instance with the MResult stored in result and runs that instance's invokeSuspend, which
 * posts the payload without suspending.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.yang.lib_common.data.DynamicData;

public final class PostLikeDynamicResult extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Stays null on an instance made by the constructor alone; there, the cast below succeeds on
     * null and getData throws NullPointerException.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostLikeDynamicResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostLikeDynamicResult postLikeDynamicResult = new PostLikeDynamicResult(this.viewModel, continuation);
        postLikeDynamicResult.result = obj;
        return postLikeDynamicResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostLikeDynamicResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // A payload of another type fails the cast; a null payload is posted as null.
        this.viewModel.getMLikeDynamicData().postValue((DynamicData) mResult.getData());
        return Unit.INSTANCE;
    }
}
