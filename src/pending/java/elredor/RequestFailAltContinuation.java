package elredor;

import com.yang.module_message.viewmodel.MessageViewModel;

/**
 * Second error handler that, like RequestFailContinuation, only calls requestFail.
 */
public final class RequestFailAltContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public final MessageViewModel this$0;

    public RequestFailAltContinuation(MessageViewModel messageViewModel, bzoboddb.doOdoO $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final bzoboddb.doOdoO create(Object value, bzoboddb.doOdoO completion) {
        return new RequestFailAltContinuation(this.this$0, completion);
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((RequestFailAltContinuation) create((Throwable) it, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * The error is not passed on; the view model only learns that a failure happened.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        dbdzbz.ooOdbbdbz.db(obj);
        this.this$0.requestFail();
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
