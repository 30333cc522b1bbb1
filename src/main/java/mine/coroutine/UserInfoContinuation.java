/*
 * Coroutine body that receives a user info result, saves the user and posts the same data to the
 * view model's user info live data. create stores the result in a new instance that shares the
 * view model, and invoke runs it. invokeSuspend rethrows a failed resumption before either step.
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

public final class UserInfoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final MineViewModel viewModel;

    public UserInfoContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserInfoContinuation userInfo = new UserInfoContinuation(completion, this.viewModel);
        userInfo.result = value;
        return userInfo;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((UserInfoContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult res = (MResult) this.result;
        // The data must be a UserInfoData, or this cast throws before anything is posted.
        UserInfoHold.saveUserInfo((UserInfoData) res.getData());
        this.viewModel.getMUserInfoData().postValue(res.getData());
        return Unit.INSTANCE;
    }
}
