package app.main.request;

import bboObzddO.dOOobbo;
import bzoboddb.doOdoO;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import dbdzbz.ooOdbbdbz;
import dzozz.bdzOboOb_2;
import app.functions.dob;

public final class CancelReBackOrderStatusLoader extends dOOobbo
    implements dob
{

    public final String $cancelStatus;
    public final MainViewModel $this_launch;

    public final doOdoO create(Object obj, doOdoO continuation)
    {
        return new CancelReBackOrderStatusLoader(continuation, $this_launch, $cancelStatus);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((CancelReBackOrderStatusLoader)create((MResult)obj, (doOdoO)obj1)).invokeSuspend(bdzOboOb_2.bzdobzdzz);
    }

    public final Object invokeSuspend(Object obj)
    {
        ooOdbbdbz.db(obj);
        $this_launch.getMCancelReBackOrderStatusData().postValue($cancelStatus);
        return bdzOboOb_2.bzdobzdzz;
    }

    public CancelReBackOrderStatusLoader(doOdoO continuation, MainViewModel mainviewmodel, String s)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
        $cancelStatus = s;
    }
}
