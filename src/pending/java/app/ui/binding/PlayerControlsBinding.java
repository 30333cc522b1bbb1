package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds the views of a player controls layout whose root is a ShapeLinearLayout.
 */
public final class PlayerControlsBinding
implements ViewBinding {
    public final ShapeLinearLayout rootLayout;
    public final ImageButton backButton;
    public final ShapeLinearLayout controlsLayout;
    public final ImageView coverImage;
    public final View divider;
    public final ImageView thumbImage;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments do not follow field order: the two images come before the inner layout, and the
     * divider comes last.
     */
    public PlayerControlsBinding(ShapeLinearLayout shapeLinearLayout, ImageButton imageButton, ImageView imageView, ImageView imageView2, ShapeLinearLayout shapeLinearLayout2, TextView textView, TextView textView2, View view) {
        this.rootLayout = shapeLinearLayout;
        this.backButton = imageButton;
        this.coverImage = imageView;
        this.thumbImage = imageView2;
        this.controlsLayout = shapeLinearLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.divider = view;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
