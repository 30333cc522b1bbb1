package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

/**
 * Success handler for deleting messages; posts the returned status.
 */
public final class DeleteMessageStatusContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public Object result;
    public final MessageViewModel this$0;

    public DeleteMessageStatusContinuation(MessageViewModel messageViewModel, bzoboddb.doOdoO $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    @Override
    public final bzoboddb.doOdoO create(Object obj, bzoboddb.doOdoO completion) {
        DeleteMessageStatusContinuation continuation = new DeleteMessageStatusContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((DeleteMessageStatusContinuation) create((MResult) value, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * The data is posted without checks; observers must handle a null or failed status.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        dbdzbz.ooOdbbdbz.db(obj);
        this.this$0.getMDeleteMessageStatusData().postValue(((MResult) this.result).getData());
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
