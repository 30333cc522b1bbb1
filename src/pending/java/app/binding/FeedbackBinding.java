package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.UploadPictureView;

/**
 * Holds the views of the feedback layout. getRoot returns the LinearLayout at the top of that
 * layout.
 */
public final class FeedbackBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeableImageView image;
    public final ShapeEditText input;
    public final ShapeTextView submit;
    public final TextView titleText;
    public final TextView descText;
    public final TextView countText;
    public final TextView tipText;
    public final UploadPictureView pictureUpload;

    /**
     * The four TextViews are positional. Swapping two of them still compiles but binds the wrong
     * views.
     */
    public FeedbackBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, ShapeEditText shapeEditText, ShapeTextView shapeTextView, TextView textView, TextView textView2, TextView textView3, TextView textView4, UploadPictureView uploadPictureView) {
        this.root = linearLayout;
        this.image = shapeableImageView;
        this.input = shapeEditText;
        this.submit = shapeTextView;
        this.titleText = textView;
        this.descText = textView2;
        this.countText = textView3;
        this.tipText = textView4;
        this.pictureUpload = uploadPictureView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
