package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

/**
 * Success handler that posts the message count into the view model.
 */
public final class MessageCountContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public Object result;
    public final MessageViewModel this$0;

    public MessageCountContinuation(MessageViewModel messageViewModel, bzoboddb.doOdoO $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final bzoboddb.doOdoO create(Object obj, bzoboddb.doOdoO completion) {
        MessageCountContinuation continuation = new MessageCountContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((MessageCountContinuation) create((MResult) value, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * The stored result must be an MResult; its data is posted as is, even if null.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        dbdzbz.ooOdbbdbz.db(obj);
        this.this$0.getMMessageCountData().postValue(((MResult) this.result).getData());
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
