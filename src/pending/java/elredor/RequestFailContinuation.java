package elredor;

import com.yang.module_message.viewmodel.MessageViewModel;

/**
 * Error handler that ignores the Throwable and just calls requestFail.
 */
public final class RequestFailContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public final MessageViewModel this$0;

    public RequestFailContinuation(MessageViewModel messageViewModel, bzoboddb.doOdoO $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final bzoboddb.doOdoO create(Object value, bzoboddb.doOdoO completion) {
        return new RequestFailContinuation(this.this$0, completion);
    }

    /**
     * Accepts only a Throwable; the error itself is never read.
     */
    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((RequestFailContinuation) create((Throwable) it, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        dbdzbz.ooOdbbdbz.db(obj);
        this.this$0.requestFail();
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
