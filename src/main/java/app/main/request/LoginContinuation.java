/*
 * Completes a login: from the MResult's UserInfoData it saves the user, stores the token and a
 * status of 200, broadcasts that status on the login_status bus channel, starts analytics and
 * finally posts the user data to the MainViewModel. create stores the MResult in the result field
 * and invoke runs invokeSuspend on that new instance.
 */
package app.main.request;

import app.common.AppUtils2;
import app.livebus.LiveDataBus;
import app.common.SpUtils;
import com.yang.lib_common.data.UserInfoHold;
import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public LoginContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoginContinuation continuation = new LoginContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((LoginContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result);
        UserInfoHold.saveUserInfo((UserInfoData) mResult.getData());
        String token = ((UserInfoData)mResult.getData()).getToken();
        // A missing token is stored as an empty string, so the put call below never receives null.
        if (token == null) {
            token = "";
        }

        SpUtils.put(token, "token");
        // The stored status and the bus message carry the same value, 200.
        SpUtils.put(new Integer(200), "login_status");
        LiveDataBus.get().channel("login_status").postValue(new Integer(200));
        AppUtils2.initAnalytics();
        // Posted last, after the saves, the status broadcast and analytics setup have run.
        viewModel.getMUserInfoData().postValue((UserInfoData) mResult.getData());
        return Unit.INSTANCE;
    }
}
