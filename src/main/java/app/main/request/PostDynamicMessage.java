/*
 * Publishes the dynamic-message payload from a successful response to MainViewModel. Calls go
 * invoke, create, invokeSuspend: invoke narrows the response to MResult, and create captures it in
 * result of a new instance sharing the view model. invokeSuspend then posts getData(), cast to
 * DynamicMessageData, to getMDynamicMessageData().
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

public final class PostDynamicMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostDynamicMessage(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostDynamicMessage mainViewModel = new PostDynamicMessage(this.viewModel, continuation);
        // Each call gets its own instance and result, so separate runs do not overwrite each
        // other's response.
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostDynamicMessage) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // If the payload is another type, the cast throws ClassCastException before anything is
        // posted.
        this.viewModel.getMDynamicMessageData().postValue((DynamicMessageData) mResult.getData());
        return Unit.INSTANCE;
    }
}
