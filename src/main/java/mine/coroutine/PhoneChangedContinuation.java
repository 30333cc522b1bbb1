/*
 * Coroutine body run after a phone number change succeeds. It shows a toast telling the user to
 * log in again, then calls loginOut on the view model. create makes a new instance with the same
 * view model without keeping the result, and invoke runs it.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ToastUtil;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

import com.yang.lib_common.http.MResult;
import com.yang.module_mine.viewmodel.MineViewModel;

public final class PhoneChangedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineViewModel viewModel;

    public PhoneChangedContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new PhoneChangedContinuation(completion, this.viewModel));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PhoneChangedContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resumption is rethrown here, so neither the toast nor the logout happens.
        ResultKt.throwOnFailure(result);
        ToastUtil.show("手机号修改成功，请重新登录");
        viewModel.loginOut();
        return Unit.INSTANCE;
    }
}
