/*
 * Coroutine block that posts the Boolean payload of a delete-order request to the view model's
 * delete-status holder. create stores the MResult in a new instance, invoke runs invokeSuspend on
 * that instance, and invokeSuspend reads the stored result, unwraps getData and posts it. Unlike
 * the add-to-cart block, the posted value comes from the response itself.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteOrderStatusLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        DeleteOrderStatusLoader deleteorderstatusloader = new DeleteOrderStatusLoader($this_launch, continuation);
        deleteorderstatusloader.result = obj;
        return deleteorderstatusloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((DeleteOrderStatusLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // A null payload posts null rather than false; a payload that is not a Boolean, such as
        // the number 1, throws ClassCastException.
        $this_launch.getMDeleteOrderStatusData().postValue((Boolean) ((MResult) (obj)).getData());
        return Unit.INSTANCE;
    }

    public DeleteOrderStatusLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
