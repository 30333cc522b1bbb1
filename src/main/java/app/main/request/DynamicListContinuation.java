/*
 * Takes a request's MResult and posts its data, as a list of DynamicData, to the MainViewModel's
 * dynamic-list holder. invoke calls create to bind a new instance to the MResult and completion,
 * then runs invokeSuspend on it right away.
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
import java.util.List;

public final class DynamicListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public DynamicListContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DynamicListContinuation continuation = new DynamicListContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((DynamicListContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Holds the MResult given to create; invokeSuspend reads this field rather than its own
     * parameter, which only carries the resume value.
     */
    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result);
        // The List cast does not check element types, so items that are not DynamicData fail only
        // later, where they are read as such.
        viewModel.getMDynamicListData().postValue((List<DynamicData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
