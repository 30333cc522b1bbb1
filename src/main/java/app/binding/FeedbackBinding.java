/*
 * Gives typed access to the nine views of the feedback layout. inflate creates the layout without
 * a parent and hands it to bind. bind looks up each required child by id and throws a
 * NullPointerException naming the first one that is missing; otherwise it passes the views to the
 * constructor. The getters at the end return existing fields under other names for callers that
 * expect those names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.UploadPictureView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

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
     * The four TextView parameters share a type, so only their order (title, description, count,
     * tip) ties each one to its field; swapped arguments would still compile.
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

    /** Order-comment row: the price is shown in the second text (descText). */
    public TextView getPrice() {
        return this.descText;
    }

    /** Context of the row's views. */
    public android.content.Context getContext() {
        return this.root.getContext();
    }

    /** The text input, under the name the order-remark watcher uses. */
    public ShapeEditText getContentEdit() {
        return this.input;
    }

    @NonNull
    public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, so
        // whoever adds the root to a parent later decides its size.
        return bind(inflater.inflate(R.layout.feedback, null, false));
    }

    @NonNull
    public static FeedbackBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Every successful path returns inside this block, so leaving it by break means a lookup
        // failed, and control goes straight to the throw.
        missingId: {
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.input;
            ShapeEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.submit;
            ShapeTextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tipText;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.pictureUpload;
            UploadPictureView pictureUpload = ViewBindings.findChildViewById(rootView, id);
            if (pictureUpload == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type ends
            // in a ClassCastException rather than the missing-view message.
            return new FeedbackBinding((LinearLayout) rootView, image, input, submit, titleText, descText, countText, tipText, pictureUpload);
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // layout id that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
