/*
 * Coroutine body run when a sign result arrives. It stores the returned user info and marks
 * signing as done in the view model. create puts the result in a new instance that shares the view
 * model, and invoke runs it. invokeSuspend first rethrows a failed resumption.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import com.yang.lib_common.data.UserInfoHold;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_mine.viewmodel.MineViewModel;

public final class SignStatusContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final MineViewModel viewModel;

    public SignStatusContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SignStatusContinuation signStatus = new SignStatusContinuation(completion, this.viewModel);
        signStatus.result = value;
        return signStatus;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((SignStatusContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult res = (MResult) this.result;
        // The user info is saved before the flag is posted. The posted value is always true, not
        // the result data.
        UserInfoHold.saveUserInfo((UserInfoData) res.getData());
        this.viewModel.getMUserSignData().postValue(Boolean.valueOf(true));
        return Unit.INSTANCE;
    }
}
