/*
 * Copies the string list from a request result into the view model's dynamic-title data. invoke
 * narrows its arguments to MResult and Continuation, makes a bound copy via create and runs its
 * body immediately. The body reads result, casts the payload and posts it, then every step returns
 * Unit.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import java.util.List;

public final class PostDynamicTitleResult extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    /**
     * Arity 2 declares the two parameters that invoke accepts.
     */
    public PostDynamicTitleResult(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostDynamicTitleResult postDynamicTitleResult = new PostDynamicTitleResult(this.viewModel, continuation);
        postDynamicTitleResult.result = obj;
        return postDynamicTitleResult;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostDynamicTitleResult) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // A non-list payload throws ClassCastException here; the elements are not checked as
        // strings until they are read.
        this.viewModel.getMDynamicTitleData().postValue((List<String>) mResult.getData());
        return Unit.INSTANCE;
    }
}
