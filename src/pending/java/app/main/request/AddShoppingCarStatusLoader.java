package app.main.request;

import bboObzddO.dOOobbo;
import bzoboddb.doOdoO;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import dbdzbz.ooOdbbdbz;
import dzozz.bdzOboOb_2;
import app.functions.dob;

public final class AddShoppingCarStatusLoader extends dOOobbo
    implements dob
{

    public final MainViewModel $this_launch;

    public final doOdoO create(Object obj, doOdoO continuation)
    {
        return new AddShoppingCarStatusLoader($this_launch, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((AddShoppingCarStatusLoader)create((MResult)obj, (doOdoO)obj1)).invokeSuspend(bdzOboOb_2.bzdobzdzz);
    }

    public final Object invokeSuspend(Object obj)
    {
        ooOdbbdbz.db(obj);
        $this_launch.getMAddShoppingCarStatus().postValue(Boolean.TRUE);
        return bdzOboOb_2.bzdobzdzz;
    }

    public AddShoppingCarStatusLoader(MainViewModel mainviewmodel, doOdoO continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
