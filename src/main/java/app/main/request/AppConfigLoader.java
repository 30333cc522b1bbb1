/*
 * Coroutine block that publishes the payload of an app-config request to the view model's config
 * holder. create copies the MResult into a new instance's result field, invoke runs invokeSuspend
 * on that instance, and invokeSuspend unwraps getData and posts it. Each call to invoke works on
 * its own new instance, so runs do not share result.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.yang.lib_common.data.AppConfigData;

public final class AppConfigLoader extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        AppConfigLoader appconfigloader = new AppConfigLoader($this_launch, continuation);
        appconfigloader.result = obj;
        return appconfigloader;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((AppConfigLoader)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // The payload is cast to AppConfigData without a null check, so a null payload is posted
        // as null.
        $this_launch.getMAppConfigData().postValue((AppConfigData) ((MResult) (obj)).getData());
        return Unit.INSTANCE;
    }

    public AppConfigLoader(MainViewModel mainviewmodel, Continuation continuation)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
    }
}
