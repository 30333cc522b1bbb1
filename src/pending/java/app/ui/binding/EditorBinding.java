package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;

/**
 * Holds an edit field with a leading icon, a preview image and a trailing icon.
 */
public final class EditorBinding
implements ViewBinding {
    public final ShapeEditText editText;
    public final ImageView leadingIcon;
    public final ShapeLinearLayout contentLayout;
    public final ShapeImageView trailingIcon;
    public final ShapeLinearLayout rootLayout;
    public final ShapeImageView previewImage;

    /**
     * The preview image is the third argument and the trailing icon the last; both are
     * ShapeImageView, so their order matters.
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
}
