/*
 * Coroutine block that forwards the payload of a return-address request, as UserBackAddressData,
 * to the view model's return-address holder. create keeps the incoming MResult in a fresh
 * instance's result field, invoke runs that instance through invokeSuspend, and invokeSuspend
 * reads the field, unwraps getData and posts it. Every invoke builds its own instance, so
 * concurrent runs do not overwrite each other's result.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.UserBackAddressData;

public final class UserBackAddressLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        UserBackAddressLoader userbackaddressloader = new UserBackAddressLoader($this_launch, continuation);
        userbackaddressloader.result = obj;
        return userbackaddressloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((UserBackAddressLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // A null payload is posted as null, and a payload of any other type throws
        // ClassCastException before anything is posted.
        $this_launch.getMUserBackAddressData().postValue((UserBackAddressData) ((MResult) (obj)).getData());
        return Unit.INSTANCE;
    }

    public UserBackAddressLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
