/*
 * Posts the list of ware types carried by a request result into the view model's ware-type data.
 * Each invoke produces a new instance through create, which keeps the view model and the MResult.
 * It runs that instance's invokeSuspend without suspending, so the list is posted before invoke
 * returns Unit.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.yang.module_main.data.WareTypeData;
import java.util.List;

public final class PostWareTypeResult extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written once per instance in create and read once in invokeSuspend.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostWareTypeResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostWareTypeResult postWareTypeResult = new PostWareTypeResult(this.viewModel, continuation);
        postWareTypeResult.result = obj;
        return postWareTypeResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostWareTypeResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Unchecked list cast; an empty list is posted like any other, and null data is posted as
        // null.
        this.viewModel.getMWareTypeData().postValue((List<WareTypeData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
