/*
 * Holds typed references to an editor row whose root is a ShapeLinearLayout containing a leading
 * icon, a preview image, an inner content layout, an edit field and a trailing icon. bind finds
 * each child by ID under a given root and passes them to the constructor. There is no inflate
 * method here, so callers inflate the layout themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;

public final class EditorBinding
implements ViewBinding {
    public final ShapeEditText editText;
    public final ImageView leadingIcon;
    public final ShapeLinearLayout contentLayout;
    public final ShapeImageView trailingIcon;
    public final ShapeLinearLayout rootLayout;
    public final ShapeImageView previewImage;

    /**
     * The arguments come in a different order from the field declarations; bind supplies them in
     * this constructor's order.
     */
    public EditorBinding(ShapeLinearLayout shapeLinearLayout, ImageView imageView, ShapeImageView shapeImageView, ShapeLinearLayout shapeLinearLayout2, ShapeEditText shapeEditText, ShapeImageView shapeImageView2) {
        this.rootLayout = shapeLinearLayout;
        this.leadingIcon = imageView;
        this.previewImage = shapeImageView;
        this.contentLayout = shapeLinearLayout2;
        this.editText = shapeEditText;
        this.trailingIcon = shapeImageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static EditorBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run in a fixed order, and the first null breaks out to the throw below; reaching
        // the return means all five children were found.
        missingId: {
            id = R.id.leadingIcon;
            ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            id = R.id.previewImage;
            ShapeImageView previewImage = ViewBindings.findChildViewById(rootView, id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.contentLayout;
            ShapeLinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.editText;
            ShapeEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.trailingIcon;
            ShapeImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
            if (trailingIcon == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
            return new EditorBinding((ShapeLinearLayout) rootView, leadingIcon, previewImage, contentLayout, editText, trailingIcon);
        }
        // For example, if leadingIcon and previewImage exist but contentLayout does not, id still
        // holds R.id.contentLayout, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
