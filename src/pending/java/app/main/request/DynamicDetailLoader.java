package app.main.request;

import bboObzddO.dOOobbo;
import bzoboddb.doOdoO;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import dbdzbz.ooOdbbdbz;
import dzozz.bdzOboOb_2;
import app.functions.dob;

public final class DynamicDetailLoader extends dOOobbo
    implements dob
{

    public final MainViewModel $this_launch;
    public Object result;

    public final doOdoO create(Object obj, doOdoO continuation)
    {
        DynamicDetailLoader dynamicdetailloader = new DynamicDetailLoader($this_launch, continuation);
        dynamicdetailloader.result = obj;
        return dynamicdetailloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((DynamicDetailLoader)create((MResult)obj, (doOdoO)obj1)).invokeSuspend(bdzOboOb_2.bzdobzdzz);
    }

    public final Object invokeSuspend(Object obj)
    {
        ooOdbbdbz.db(obj);
        obj = (MResult)result;
        $this_launch.getMDynamicDetailData().postValue(((MResult) (obj)).getData());
        return bdzOboOb_2.bzdobzdzz;
    }

    public DynamicDetailLoader(MainViewModel mainviewmodel, doOdoO continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
