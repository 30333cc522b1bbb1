package elredor;

/**
 * Same as DiscardErrorContinuation: takes a Throwable and ignores it.
 */
public final class DiscardErrorContinuationAlt extends bboObzddO.dOOobbo implements oodzddb.dob {

    public DiscardErrorContinuationAlt(int $this, bzoboddb.doOdoO $completion) {
        super($this, $completion);
    }

    @Override
    public final bzoboddb.doOdoO create(Object value, bzoboddb.doOdoO completion) {
        return new DiscardErrorContinuationAlt(2, completion);
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((DiscardErrorContinuationAlt) create((Throwable) it, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * The resumed value is checked for a failure only; nothing else happens and the unit value is
     * returned.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        dbdzbz.ooOdbbdbz.db(obj);
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
