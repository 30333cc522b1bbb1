/*
 * Coroutine block that takes a request result and passes its payload, as a UserAddressData, to the
 * view model's add-address holder. create stores the incoming MResult in the new instance's result
 * field, and invoke then runs invokeSuspend on that same instance, which reads the field back.
 * invokeSuspend must run on an instance made by create; otherwise result is still null and the
 * cast-and-read fails.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.UserAddressData;

public final class AddUserAddressLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        AddUserAddressLoader adduseraddressloader = new AddUserAddressLoader($this_launch, continuation);
        adduseraddressloader.result = obj;
        return adduseraddressloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((AddUserAddressLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // A null payload is posted as null; a payload of any other type fails the cast with
        // ClassCastException before anything is posted.
        $this_launch.getMAddUserAddressData().postValue((UserAddressData) ((MResult) (obj)).getData());
        return Unit.INSTANCE;
    }

    public AddUserAddressLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
