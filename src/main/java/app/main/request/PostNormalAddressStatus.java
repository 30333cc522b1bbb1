/*
 * Forwards the Boolean payload of a request result to the view model's normal-address-status data.
 * invoke builds a copy that carries the result through create and runs its invokeSuspend
 * immediately. That method confirms the resume value is not a failure, reads the stored MResult
 * and posts its data, all before invoke returns.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostNormalAddressStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostNormalAddressStatus(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        PostNormalAddressStatus postNormalAddressStatus = new PostNormalAddressStatus(this.viewModel, continuation);
        postNormalAddressStatus.result = obj;
        return postNormalAddressStatus;
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostNormalAddressStatus) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Relies on create having set result; on an instance made by the constructor alone this is
        // null, and getData below throws NullPointerException.
        MResult mResult = (MResult) this.result;
        // The Boolean is posted boxed, so null data is posted as null rather than false.
        this.viewModel.getMNormalAddressStatusData().postValue((Boolean) mResult.getData());
        return Unit.INSTANCE;
    }
}
