/*
 * Coroutine block that posts the payload of an address-list request, as a list of UserAddressData,
 * to the view model's address-list holder. create stores the incoming MResult in a new instance's
 * result field, invoke runs invokeSuspend on that instance, and invokeSuspend unwraps the stored
 * result. The list is posted as it is, without copying or filtering.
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
import java.util.List;

public final class UserAddressLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        UserAddressLoader useraddressloader = new UserAddressLoader($this_launch, continuation);
        useraddressloader.result = obj;
        return useraddressloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((UserAddressLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // The generic cast is unchecked: only the list type itself is verified here, and elements
        // of another type fail later, when they are read as UserAddressData.
        $this_launch.getMUserAddressData().postValue((List<UserAddressData>) ((MResult) (obj)).getData());
        return Unit.INSTANCE;
    }

    public UserAddressLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
