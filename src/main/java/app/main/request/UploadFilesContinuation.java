/*
 * Finishes an upload: deletes each file in $files through AppUtils2.deleteMediaFile, then posts
 * the MResult data as a list of strings and, paired with $index, as an UploadFileData. create
 * passes $files, $viewModel and $index to a new instance along with the MResult, and invoke runs
 * invokeSuspend on that instance.
 */
package app.main.request;

import app.common.AppUtils2;
import com.yang.lib_common.http.MResult;
import com.yang.module_main.data.UploadFileData;
import com.yang.module_main.viewmodel.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UploadFilesContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final  List $files;
    public final  MainViewModel $viewModel;
    public final  int $index;
    /**
     * The constructor takes an ArrayList, which create relies on when it casts $files back to
     * ArrayList; the field is final and set only here, so that cast holds.
     */
    public UploadFilesContinuation(ArrayList $files, MainViewModel $viewModel, int $index, Continuation continuation) {
        super(2, continuation);
        this.$files = $files;
        this.$viewModel = $viewModel;
        this.$index = $index;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        UploadFilesContinuation continuation = new UploadFilesContinuation(
                (ArrayList) $files, $viewModel, $index, completion);
        continuation.result = value;
        return continuation;
    }

    @Override
    public final Object invoke(Object mResult, Object continuation) {
        return ((UploadFilesContinuation) create((MResult) mResult, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object result ;
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MResult mResult = (MResult) (this.result) ;
        Iterator iterator = $files.iterator();
        while ( iterator.hasNext()) {
            // Every element must be a File; any other object throws ClassCastException before the
            // later files are deleted.
            File f = (File)iterator.next();
            AppUtils2.deleteMediaFile($viewModel.application, f);
        }
        // Both posts come only after every file in the loop has been passed to deleteMediaFile.
        $viewModel.getMUploadFileListData().postValue((List<String>) mResult.getData());
        // The same data list travels with the index; for $index 2 and data [a, b] this posts
        // UploadFileData(2, [a, b]).
        $viewModel.getMUploadFileIndexListData().postValue(new UploadFileData($index, (List) mResult.getData()));
        return Unit.INSTANCE;
    }
}
