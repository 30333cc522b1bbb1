/*
 * Coroutine block that shows a Throwable's message as a toast. create saves the Throwable in
 * error, and invoke resumes that copy with Unit.
 */
package elredor;

import app.util.ToastUtil;

public final class ErrorLogContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create and cast to Throwable in invokeSuspend.
     */
    public Object error;

    public ErrorLogContinuation(int $this, kotlin.coroutines.Continuation $completion) {
        super($this, $completion);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ErrorLogContinuation continuation = new ErrorLogContinuation(2, completion);
        continuation.error = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((ErrorLogContinuation) create((Throwable) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        kotlin.ResultKt.throwOnFailure(it);
        // String.valueOf turns a null message into the text "null", so an exception with no
        // message still shows a toast.
        ToastUtil.show(String.valueOf(((Throwable) this.error).getMessage()));
        return kotlin.Unit.INSTANCE;
    }
}
