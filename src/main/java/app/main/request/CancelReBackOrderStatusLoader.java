/*
 * Coroutine block that reports a cancel outcome to the view model, using a status string captured
 * when the block was built rather than the request result. create ignores the MResult and copies
 * both captured values into a new instance, and invokeSuspend turns the string into a Boolean and
 * posts it.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelReBackOrderStatusLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final String $cancelStatus;
    public final MainViewModel $this_launch;

    public final Continuation create(Object obj, Continuation continuation)
    {
        return new CancelReBackOrderStatusLoader(continuation, $this_launch, $cancelStatus);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((CancelReBackOrderStatusLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        // Boolean.valueOf gives true only for "true" in any letter case: "true" and "TRUE" post
        // true, while "1", "yes", "" and null all post false.
        $this_launch.getMCancelReBackOrderStatusData().postValue(Boolean.valueOf($cancelStatus));
        return Unit.INSTANCE;
    }

    public CancelReBackOrderStatusLoader(Continuation continuation, MainViewModel mainviewmodel, String s)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
        $cancelStatus = s;
    }
}
