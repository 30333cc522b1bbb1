/*
 * Coroutine body run after a password change succeeds. It shows a toast asking the user to log in
 * again and then logs out through the view model. create builds a new instance with the same view
 * model and drops the result, and invoke runs it.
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

public final class PasswordChangedContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MineViewModel viewModel;

    public PasswordChangedContinuation(Continuation completion, MineViewModel viewModel) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new PasswordChangedContinuation(completion, this.viewModel));
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((PasswordChangedContinuation)create((MResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The toast is shown before loginOut, and the result's data is never read.
        ToastUtil.show("密码修改成功，请重新登录");
        this.viewModel.loginOut();
        return Unit.INSTANCE;
    }
}
