/*
 * Shows the message of a thrown error through ToastUtil. invoke casts its argument to Throwable,
 * create stores it in result on a new instance, and invokeSuspend reads result back as a
 * Throwable.
 */
package app.main.request;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.ToastUtil;

public final class LogErrorMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LogErrorMessage mainViewModel2 = new LogErrorMessage(2, continuation);
        mainViewModel2.result = obj;
        return mainViewModel2;
    }

    @Override
    public final Object invoke(Object th, Object continuation) {
        return ((LogErrorMessage) create((Throwable) th, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // String.valueOf turns a null message into the text "null" rather than failing, but a null
        // result would throw NullPointerException here.
        ToastUtil.show(String.valueOf(((Throwable) this.result).getMessage()));
        return Unit.INSTANCE;
    }

    public LogErrorMessage(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
