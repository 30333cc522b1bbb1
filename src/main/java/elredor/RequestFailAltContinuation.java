/*
 * Coroutine block that reacts to a Throwable by calling requestFail on the view model. The
 * Throwable is cast in invoke but not kept, so requestFail receives no details of the error.
 */
package elredor;

import com.yang.module_message.viewmodel.MessageViewModel;

public final class RequestFailAltContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final MessageViewModel this$0;

    public RequestFailAltContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Only the view model and the completion carry over; the Throwable is dropped.
        return new RequestFailAltContinuation(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((RequestFailAltContinuation) create((Throwable) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        this.this$0.requestFail();
        return kotlin.Unit.INSTANCE;
    }
}
