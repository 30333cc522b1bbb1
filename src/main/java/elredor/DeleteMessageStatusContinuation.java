/*
 * Coroutine block run with an MResult, pushing its data into the view model's
 * delete-message-status holder. invoke casts the first argument to MResult, so a different type
 * throws ClassCastException before create runs. create then stores the argument, and invokeSuspend
 * posts it.
 */
package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

public final class DeleteMessageStatusContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the MResult passed to create; it stays null on an instance built directly by the
     * constructor.
     */
    public Object result;
    public final MessageViewModel this$0;

    public DeleteMessageStatusContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        DeleteMessageStatusContinuation continuation = new DeleteMessageStatusContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DeleteMessageStatusContinuation) create((MResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Only the data part of the MResult is posted; the wrapper itself is dropped.
        this.this$0.getMDeleteMessageStatusData().postValue(((MResult) this.result).getData());
        return kotlin.Unit.INSTANCE;
    }
}
