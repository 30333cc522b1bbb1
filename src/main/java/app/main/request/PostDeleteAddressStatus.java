/*
 * Delivers the server's answer to an address deletion to the MainViewModel. invoke casts the first
 * argument to MResult, and create stores it in result on a new instance bound to the same view
 * model. invokeSuspend then reads it back and posts its data, cast to Boolean, to the
 * delete-status holder.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PostDeleteAddressStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so invokeSuspend depends on create having run first on the same
     * instance.
     */
    public Object result;
    public final MainViewModel viewModel;

    public PostDeleteAddressStatus(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostDeleteAddressStatus mainViewModel = new PostDeleteAddressStatus(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostDeleteAddressStatus) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // A null result would throw here, while null data passes the Boolean cast and is handed to
        // postValue as null.
        this.viewModel.getMDeleteAddressStatusData().postValue((Boolean) mResult.getData());
        return Unit.INSTANCE;
    }
}
