/*
 * Takes a request's MResult and posts its data, cast to UserAddressData, to the MainViewModel's
 * user-normal-address holder. invoke goes through create, which binds a new instance to the
 * MResult and completion, then calls invokeSuspend on that instance.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.UserAddressData;

public final class UserNormalAddressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  MainViewModel viewModel ;
    public UserNormalAddressContinuation(MainViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UserNormalAddressContinuation continuation = new UserNormalAddressContinuation(viewModel, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((UserNormalAddressContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Filled by create; invokeSuspend reads this rather than its parameter, which is only the
     * resume value.
     */
    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResponse = (MResult) (this.result);
        // Data of another type throws ClassCastException; null data is posted as null.
        viewModel.getMUserNormalAddressData().postValue((UserAddressData) mResponse.getData());
        return Unit.INSTANCE;
    }
}
