/*
 * Coroutine block that takes an MResult holding user data, saves that data through UserInfoHold
 * and then posts it to the view model's user-info holder. invoke runs a fresh copy made by create,
 * which keeps the argument in result.
 */
package elredor;

import com.yang.lib_common.data.UserInfoHold;

import com.yang.lib_common.data.UserInfoData;
import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

public final class UserInfoContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    public final MessageViewModel this$0;

    public UserInfoContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        UserInfoContinuation continuation = new UserInfoContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((UserInfoContinuation) create((MResult) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        kotlin.ResultKt.throwOnFailure(it);
        // The save comes first, so it is done before the value is posted. The cast means data of
        // any type other than UserInfoData throws here, and nothing is posted.
        UserInfoHold.saveUserInfo((UserInfoData) ((MResult) this.result).getData());
        this.this$0.getMUserInfoData().postValue(((MResult) this.result).getData());
        return kotlin.Unit.INSTANCE;
    }
}
