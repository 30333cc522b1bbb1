/*
 * Coroutine error handler that shows the message of the Throwable it receives as a toast. create
 * stores the error in a fresh instance and invoke runs it. invokeSuspend rethrows a failed
 * resumption before showing the toast.
 */
package mine.coroutine;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.ToastUtil;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorToastContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object error;

    public ErrorToastContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object error, Continuation completion) {

        ErrorToastContinuation errorToast = new ErrorToastContinuation(2, completion);
        errorToast.error = error;
        return errorToast;
    }

    @Override
    public final Object invoke(Object error, Object completion) {
        return ((ErrorToastContinuation)create((Throwable) error, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // String.valueOf turns a missing message into the text "null" rather than failing.
        ToastUtil.show(String.valueOf(((Throwable)this.error).getMessage()));
        return Unit.INSTANCE;
    }
}
