/*
 * Coroutine body that takes a result object and posts its data to the view model's delete-status
 * live data. create copies the view model into a new instance that holds the result, and invoke
 * runs that instance's invokeSuspend. invokeSuspend rethrows a failed resumption before posting.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.lib_common.http.MResult;
import com.yang.module_mine.viewmodel.MineViewModel;

public final class DeleteStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final MineViewModel viewModel;

    public DeleteStatusContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        DeleteStatusContinuation deleteStatus = new DeleteStatusContinuation(completion, this.viewModel);
        deleteStatus.result = value;
        return deleteStatus;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((DeleteStatusContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult res = (MResult) this.result;
        // postValue hands the value to the main thread, so this can run on any dispatcher. A null
        // data value is posted unchanged.
        this.viewModel.getMDeleteDynamicStatusData().postValue(res.getData());
        return Unit.INSTANCE;
    }
}
