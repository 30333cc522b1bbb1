package app.main.request;

import bboObzddO.dOOobbo;
import bzoboddb.doOdoO;
import com.yang.module_main.viewmodel.MainViewModel;
import dbdzbz.ooOdbbdbz;
import dzozz.bdzOboOb_2;
import app.functions.dob;

public final class RequestFailHandler extends dOOobbo
    implements dob
{

    public final MainViewModel $this_launch;

    public final doOdoO create(Object obj, doOdoO continuation)
    {
        return new RequestFailHandler($this_launch, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((RequestFailHandler)create((Throwable)obj, (doOdoO)obj1)).invokeSuspend(bdzOboOb_2.bzdobzdzz);
    }

    public final Object invokeSuspend(Object obj)
    {
        ooOdbbdbz.db(obj);
        $this_launch.requestFail();
        return bdzOboOb_2.bzdobzdzz;
    }

    public RequestFailHandler(MainViewModel mainviewmodel, doOdoO continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
