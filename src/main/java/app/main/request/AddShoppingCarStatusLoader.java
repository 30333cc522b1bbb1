/*
 * Coroutine block that runs after a request completes and marks the view model's add-to-cart
 * status as true. invoke casts its two arguments, create builds a fresh instance bound to the same
 * view model, and invokeSuspend posts the value. The incoming MResult is never stored or read, so
 * every run posts TRUE whatever the response held.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddShoppingCarStatusLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;

    public final Continuation create(Object obj, Continuation continuation)
    {
        return new AddShoppingCarStatusLoader($this_launch, continuation);
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((AddShoppingCarStatusLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        // invoke always passes Unit here, so this throws only when a failed Result is passed back
        // in on resumption.
        ResultKt.throwOnFailure(obj);
        $this_launch.getMAddShoppingCarStatus().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }

    public AddShoppingCarStatusLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
