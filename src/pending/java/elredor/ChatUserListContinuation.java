package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

/**
 * Success handler that posts the chat user list into the view model.
 */
public final class ChatUserListContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public Object result;
    public final MessageViewModel this$0;

    public ChatUserListContinuation(MessageViewModel messageViewModel, bzoboddb.doOdoO $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final bzoboddb.doOdoO create(Object obj, bzoboddb.doOdoO completion) {
        ChatUserListContinuation continuation = new ChatUserListContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object it, Object continuation) {
        return ((ChatUserListContinuation) create((MResult) it, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * The result was stored by create; postValue is fine here off the main thread.
     */
    @Override
    public final Object invokeSuspend(Object it) {
        dbdzbz.ooOdbbdbz.db(it);
        this.this$0.getMChatUserListData().postValue(((MResult) this.result).getData());
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
