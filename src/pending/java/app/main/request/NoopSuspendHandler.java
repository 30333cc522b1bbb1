package app.main.request;

import bboObzddO.dOOobbo;
import bzoboddb.doOdoO;
import dbdzbz.ooOdbbdbz;
import dzozz.bdzOboOb_2;
import app.functions.dob;

public final class NoopSuspendHandler extends dOOobbo
    implements dob
{

    public final doOdoO create(Object obj, doOdoO continuation)
    {
        return new NoopSuspendHandler(2, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((NoopSuspendHandler)create((Throwable)obj, (doOdoO)obj1)).invokeSuspend(bdzOboOb_2.bzdobzdzz);
    }

    public final Object invokeSuspend(Object obj)
    {
        ooOdbbdbz.db(obj);
        return bdzOboOb_2.bzdobzdzz;
    }

    public NoopSuspendHandler(int i, doOdoO continuation)
    {
        super(i, continuation);
    }
}
