/*
 * Takes the WareData payload of a request result and posts it to the view model's ware data.
 * invoke calls create to get a copy that holds the MResult, then calls invokeSuspend on that copy.
 * That method passes its Unit argument through the failure check, unwraps the data and posts it.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.yang.module_main.data.WareData;

public final class PostWareResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostWareResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostWareResult postWareResult = new PostWareResult(this.viewModel, continuation);
        // Storing the argument here gives invokeSuspend something to read; without it, result
        // stays null.
        postWareResult.result = obj;
        return postWareResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostWareResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // A payload of another type throws ClassCastException; null is posted as null.
        this.viewModel.getMWareData().postValue((WareData) mResult.getData());
        return Unit.INSTANCE;
    }
}
