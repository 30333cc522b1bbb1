/*
 * Receives a request's MResult and posts its data as a list of DynamicMessageData to the
 * MainViewModel's dynamic-message-item list. create stores the MResult on a new instance, then
 * invoke calls invokeSuspend on that instance to post it.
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
import java.util.List;

public final class DynamicMessageItemListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public DynamicMessageItemListContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    /**
     * If invokeSuspend ran on an instance not built by create, result would be null and getData
     * would throw NullPointerException.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        DynamicMessageItemListContinuation continuation = new DynamicMessageItemListContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((DynamicMessageItemListContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows only if handed a failed Result; invoke passes Unit, so the post below is
        // reached.
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result);
        viewModel.getMDynamicMessageItemListData().postValue((List<DynamicMessageData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
