/*
 * Coroutine block that handles one pay-status response and either accepts it, queries again or
 * gives up. create captures the pay order id with the response, and invokeSuspend reads the
 * numeric status. A status of 1 is posted and confirmed with a message. Any other status triggers
 * another query through the view model, counted in the view model's shared count field, until the
 * limit is reached. When it gives up, a message is shown and requestFail is called.
 */
package app.main.request;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.util.ToastUtil;

public final class PayStatusQuery extends SuspendLambda
    implements Function2<Object, Object, Object>
{

    public final MainViewModel $this_launch;
    public final String payOrderId;
    public Object result;

    public final Continuation create(Object obj, Continuation continuation)
    {
        PayStatusQuery paystatusquery = new PayStatusQuery(continuation, $this_launch, payOrderId);
        paystatusquery.result = obj;
        return paystatusquery;
    }

    public final Object invoke(Object obj, Object obj1)
    {
        return ((PayStatusQuery)create((MResult)obj, (Continuation)obj1)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj)
    {
        ResultKt.throwOnFailure(obj);
        obj = (MResult)result;
        // The payload must be a non-null Number; null throws NullPointerException, and 1.0 also
        // becomes 1 through intValue.
        int i = ((Number)((MResult) (obj)).getData()).intValue();
        if (i != 1)
        {
            // Query the status again until five retries have been made
            if ($this_launch.count < 5)
            {
                $this_launch.count = $this_launch.count + 1;
                $this_launch.queryPayStatus(payOrderId);
            } else
            {
                // The message is the string resource with this id, looked up through the view
                // model before the failure is reported.
                ToastUtil.show($this_launch.getString(0x7f110150));
                $this_launch.requestFail();
            }
        } else
        {
            // Posts the payload as an Integer; on this branch its int value is 1.
            $this_launch.getMPayStatusData().postValue((Integer) ((MResult) (obj)).getData());
            ToastUtil.show($this_launch.getString(0x7f110153));
        }
        return Unit.INSTANCE;
    }

    public PayStatusQuery(Continuation continuation, MainViewModel mainviewmodel, String s)
    {
        super(2, continuation);
        $this_launch = mainviewmodel;
        payOrderId = s;
    }
}
