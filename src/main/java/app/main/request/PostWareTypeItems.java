/*
 * Routes the ware type list of a response into MainViewModel. invoke casts the response to MResult
 * and passes it to create, which saves it in result of a new instance with the same view model.
 * invokeSuspend then posts that data as List<WareTypeData> to getMWareTypeItemData().
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.WareTypeData;
import java.util.List;

public final class PostWareTypeItems extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    /**
     * Every instance that create makes from this one shares this field, so all posts go to the
     * same view model.
     */
    public final MainViewModel viewModel;

    public PostWareTypeItems(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostWareTypeItems mainViewModel = new PostWareTypeItems(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostWareTypeItems) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Only the List cast is checked here, not the element type, and a null payload is passed
        // on as null.
        this.viewModel.getMWareTypeItemData().postValue((List<WareTypeData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
