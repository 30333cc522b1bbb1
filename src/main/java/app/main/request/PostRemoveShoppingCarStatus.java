/*
 * Signals a finished remove-from-cart request by posting true to the view model's
 * remove-shopping-car status. Unlike the other result handlers, it keeps no result field. create
 * drops the MResult, and invokeSuspend posts Boolean.TRUE whatever the response held. invoke still
 * casts its first argument to MResult, so a value of another type throws ClassCastException there.
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class PostRemoveShoppingCarStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public PostRemoveShoppingCarStatus(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        // The first argument is not stored, so nothing in the response can change what is posted.
        return new PostRemoveShoppingCarStatus(this.viewModel, continuation);
    }

    @Override // app.functions.Function2
    public final Object invoke(Object mResult, Object continuation) {
        ((PostRemoveShoppingCarStatus) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override // coroutineimpl.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.getMRemoveShoppingCarStatus().postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
