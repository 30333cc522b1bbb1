/*
 * Coroutine body that posts the data of a result object to the view model's remove-user live data.
 * create stores the result in a new instance that shares the view model, and invoke runs it.
 * invokeSuspend rethrows a failed resumption before posting.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.lib_common.http.MResult;
import com.yang.module_mine.viewmodel.MineViewModel;

public final class RemoveUserContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final MineViewModel viewModel;

    public RemoveUserContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        RemoveUserContinuation removeUser = new RemoveUserContinuation(completion, this.viewModel);
        removeUser.result = value;
        return removeUser;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((RemoveUserContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult res = (MResult) this.result;
        // postValue can be called from a background thread. If several posts arrive before the
        // main thread runs, observers see only the last one.
        this.viewModel.getMRemoveUserData().postValue(res.getData());
        return Unit.INSTANCE;
    }
}
