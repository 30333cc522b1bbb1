/*
 * Coroutine block that takes an MResult and posts its data to the view model's message-count
 * holder. invoke never runs on the receiving instance itself. It creates a copy bound to the new
 * completion, stores the value there and runs invokeSuspend on that copy.
 */
package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

public final class MessageCountContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public Object result;
    /**
     * Captured view model, passed unchanged to every copy that create makes.
     */
    public final MessageViewModel this$0;

    public MessageCountContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        MessageCountContinuation continuation = new MessageCountContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MessageCountContinuation) create((MResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, before result is read.
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.getMMessageCountData().postValue(((MResult) this.result).getData());
        return kotlin.Unit.INSTANCE;
    }
}
