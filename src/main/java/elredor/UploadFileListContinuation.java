/*
 * Coroutine block that takes an MResult and posts its data to the view model's upload-file-list
 * holder. The argument passes through create into result. invokeSuspend reads it from there once
 * throwOnFailure has checked the resume value.
 */
package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

public final class UploadFileListContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Each invoke gets its own instance holding its own copy of the argument, so separate calls do
     * not overwrite each other's value.
     */
    public Object result;
    public final MessageViewModel this$0;

    public UploadFileListContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        UploadFileListContinuation continuation = new UploadFileListContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UploadFileListContinuation) create((MResult) value, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Whatever getData returns, null included, is handed to postValue unchecked.
        this.this$0.getMUploadFileListData().postValue(((MResult) this.result).getData());
        return kotlin.Unit.INSTANCE;
    }
}
