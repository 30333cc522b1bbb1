/*
 * Coroutine body run when a login result arrives. create copies the remember flag and the view
 * model into a new instance that holds the result, and invoke runs it. invokeSuspend rethrows a
 * failed resumption, may persist the user, and then posts the user data to the view model.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.common.SpUtils;
import com.yang.lib_common.data.UserInfoHold;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_mine.viewmodel.MineViewModel;

public final class LoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    public final boolean rememberLogin;

    public final MineViewModel viewModel;

    public LoginContinuation(boolean rememberLogin, MineViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.rememberLogin = rememberLogin;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoginContinuation login = new LoginContinuation(this.rememberLogin, this.viewModel, completion);
        login.result = value;
        return login;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((LoginContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult res = (MResult) this.result;
        // The user info and a login status of 200 are saved only when the remember flag is set.
        // The view model is updated either way.
        if (this.rememberLogin) {
            UserInfoHold.saveUserInfo((UserInfoData) res.getData());
            // In this put call the value comes first and the key second.
            SpUtils.put(new Integer(200), "login_status");
        }

        this.viewModel.getMUserInfoData().postValue(res.getData());
        return Unit.INSTANCE;
    }
}
