/*
 * Coroutine block run with a Throwable; it discards the error and calls the view model's
 * requestFail. create makes a copy that holds the same view model, and invoke resumes that copy
 * with Unit.
 */
package elredor;

import com.yang.module_message.viewmodel.MessageViewModel;

public final class RequestFailContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MessageViewModel this$0;

    public RequestFailContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new RequestFailContinuation(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((RequestFailContinuation) create((Throwable) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Runs only after throwOnFailure passes, so a failed resume value propagates instead of
        // triggering requestFail.
        this.this$0.requestFail();
        return kotlin.Unit.INSTANCE;
    }
}
