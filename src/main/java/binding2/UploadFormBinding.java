/*
 * Holds a LinearLayout root together with a text input, a submit button, a hint text and an
 * UploadPictureView. There is no inflate or bind here, so instances come only from the
 * constructor. getRoot returns the root as passed.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.UploadPictureView;

public final class UploadFormBinding implements ViewBinding {
    public final LinearLayout root;

    public final ShapeEditText textInput;

    public final ShapeButton submitButton;

    public final ShapeTextView hintText;

    public final UploadPictureView pictureView;

    /**
     * Stores each argument as given, with no lookup or null check, so the caller decides which
     * views fill each field.
     */
    public UploadFormBinding(LinearLayout root1, ShapeEditText textInput1, ShapeButton submitButton1, ShapeTextView hintText1, UploadPictureView pictureView1) {
        root = root1;
        textInput = textInput1;
        submitButton = submitButton1;
        hintText = hintText1;
        pictureView = pictureView1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
