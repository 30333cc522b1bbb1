/*
 * Feeds the order comments from a successful response into MainViewModel. invoke casts the
 * response to MResult, and create records it in result of a new instance sharing the view model.
 * invokeSuspend then posts getData(), viewed as List<OrderCommentData>, to getMOrderCommentData().
 */
package app.main.request;

import com.yang.lib_common.http.MResult;
import com.yang.module_main.viewmodel.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import com.yang.module_main.data.OrderCommentData;
import java.util.List;

public final class PostOrderComment extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object result;
    public final MainViewModel viewModel;

    public PostOrderComment(MainViewModel mainViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = mainViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PostOrderComment mainViewModel = new PostOrderComment(this.viewModel, continuation);
        mainViewModel.result = obj;
        return mainViewModel;
    }

    @Override
    public final Object invoke(Object mResult, Object completion) {
        return ((PostOrderComment) create((MResult) mResult, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MResult mResult = (MResult) this.result;
        // Only the List type is checked by this cast, and element types are not verified at this
        // point.
        this.viewModel.getMOrderCommentData().postValue((List<OrderCommentData>) mResult.getData());
        return Unit.INSTANCE;
    }
}
