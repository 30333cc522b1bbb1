/*
 * Coroutine body that takes a result object and broadcasts its data after a like change. create
 * stores the result in a new instance that shares the view model, and invoke runs it.
 * invokeSuspend rethrows a failed resumption, then posts the same data to two bus channels and to
 * the view model's dynamic data.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.lib_common.http.MResult;
import com.yang.module_mine.viewmodel.MineViewModel;

public final class LikeRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final MineViewModel viewModel;

    public LikeRefreshContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LikeRefreshContinuation likeRefresh = new LikeRefreshContinuation(completion, this.viewModel);
        likeRefresh.result = value;
        return likeRefresh;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LikeRefreshContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult res = (MResult) this.result;
        // Each channel is looked up by name on every call, and the same data object is posted to
        // all three targets.
        app.livebus.LiveDataBus.get().channel("refresh_main_like").postValue(res.getData());
        app.livebus.LiveDataBus.get().channel("refresh_like").postValue(res.getData());


        this.viewModel.getMDynamicData().postValue(res.getData());
        return Unit.INSTANCE;
    }
}
