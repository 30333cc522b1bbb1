/*
 * Takes a request's MResult and posts its data, cast to String, to the MainViewModel's
 * logistics-name holder. invoke makes a fresh instance through create, which saves the MResult in
 * result, and runs invokeSuspend on it at once.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LogisticsNameContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public LogisticsNameContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LogisticsNameContinuation continuation = new LogisticsNameContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((LogisticsNameContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Written by create; invokeSuspend reads it, while its own parameter is just the resume value.
     */
    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result);
        // Non-String data throws ClassCastException; null is posted unchanged.
        viewModel.getMLogisticsNameData().postValue((String) mResult.getData());
        return Unit.INSTANCE;
    }
}
