/*
 * Coroutine block that forwards the payload of a dynamic-detail request, as DynamicData, to the
 * view model's detail holder. create keeps the incoming MResult in a fresh instance's result
 * field, invoke starts that instance through invokeSuspend, and invokeSuspend unwraps the stored
 * result and posts it. The argument invokeSuspend receives is used only for the failure check.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.yang.lib_common.data.DynamicData;

public final class DynamicDetailLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        DynamicDetailLoader dynamicdetailloader = new DynamicDetailLoader($this_launch, continuation);
        dynamicdetailloader.result = obj;
        return dynamicdetailloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((DynamicDetailLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // No null check is made, so an empty payload reaches the holder as null.
        $this_launch.getMDynamicDetailData().postValue((DynamicData) ((MResult) (obj)).getData());
        return Unit.INSTANCE;
    }

    public DynamicDetailLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
