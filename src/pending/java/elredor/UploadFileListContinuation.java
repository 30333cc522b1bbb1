package elredor;

import com.yang.lib_common.http.MResult;
import com.yang.module_message.viewmodel.MessageViewModel;

public final class UploadFileListContinuation extends bboObzddO.dOOobbo implements oodzddb.dob {
    public Object result;
    public final MessageViewModel this$0;

    public UploadFileListContinuation(MessageViewModel messageViewModel, bzoboddb.doOdoO $completion) {
        super(2, $completion);
        this.this$0 = messageViewModel;
    }

    /**
     * Each call gets a fresh continuation holding its own result, so concurrent calls do not share
     * state.
     */
    @Override
    public final bzoboddb.doOdoO create(Object obj, bzoboddb.doOdoO completion) {
        UploadFileListContinuation continuation = new UploadFileListContinuation(this.this$0, completion);
        continuation.result = obj;
        return continuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((UploadFileListContinuation) create((MResult) value, (bzoboddb.doOdoO) continuation)).invokeSuspend(dzozz.bdzOboOb_2.bzdobzdzz);
    }

    /**
     * postValue lets this run off the main thread; observers get only the latest value if posts
     * come quickly.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        dbdzbz.ooOdbbdbz.db(obj);
        this.this$0.getMUploadFileListData().postValue(((MResult) this.result).getData());
        return dzozz.bdzOboOb_2.bzdobzdzz;
    }
}
