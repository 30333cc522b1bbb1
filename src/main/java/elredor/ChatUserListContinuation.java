/*
 * Coroutine block that receives an MResult and forwards its data to the view model's
 * chat-user-list holder. Each invoke makes a new instance via create, carrying the same view model
 * and the given argument, and resumes it with Unit. One instance can therefore serve many calls
 * without sharing result.
 */
package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

public final class ChatUserListContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set only by create and read once in invokeSuspend.
     */
    public Object result;
    public final MessageViewModel this$0;

    public ChatUserListContinuation(MessageViewModel messageViewModel, kotlin.coroutines.Continuation $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        ChatUserListContinuation continuation = new ChatUserListContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((ChatUserListContinuation) create((MResult) it, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object it) {
        kotlin.ResultKt.throwOnFailure(it);
        // throwOnFailure above rethrows if the resume value is a failed Result, so this post runs
        // only on a normal resume.
        this.this$0.getMChatUserListData().postValue(((MResult) this.result).getData());
        return kotlin.Unit.INSTANCE;
    }
}
