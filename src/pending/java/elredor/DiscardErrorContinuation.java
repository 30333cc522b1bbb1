package elredor;

/**
 * Continuation for an error callback that ignores the Throwable.
 */
public final class DiscardErrorContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {

    public DiscardErrorContinuation(int $this, bzoboddb.doOdoO $completion) {
        super($this, $completion);
    }

    @Override
    public final bzoboddb.doOdoO create(Object value, bzoboddb.doOdoO completion) {
        return new DiscardErrorContinuation(2, completion);
    }

    /**
     * Casts the argument to Throwable; any other type fails here before the error is discarded.
     */
    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((DiscardErrorContinuation) create((Throwable) it, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * Only checks the resumed result for a failure, then returns the shared unit value; the error
     * is dropped.
     */
    @Override
    public final Object invokeSuspend(Object it) {
        dbdzbz.ooOdbbdbz.db(it);
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
