package elredor;

import app.util.ToastUtil;

/**
 * Error handler that shows the failure message as a toast.
 */
public final class ErrorLogContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public Object error;

    public ErrorLogContinuation(int $this, bzoboddb.doOdoO $completion) {
        super($this, $completion);
    }

    /**
     * Keeps the Throwable so invokeSuspend can show its message.
     */
    @Override
    public final bzoboddb.doOdoO create(Object value, bzoboddb.doOdoO completion) {
        ErrorLogContinuation continuation = new ErrorLogContinuation(2, completion);
        continuation.error = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((ErrorLogContinuation) create((Throwable) it, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        dbdzbz.ooOdbbdbz.db(it);
        // String.valueOf turns a null message into the text "null" instead of throwing.
        ToastUtil.show(String.valueOf(((Throwable) this.error).getMessage()));
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
