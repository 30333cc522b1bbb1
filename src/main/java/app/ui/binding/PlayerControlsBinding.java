/*
 * Holds typed references to a player-controls panel whose root is a ShapeLinearLayout: a back
 * button, cover and thumbnail images, an inner controls layout, title and subtitle texts, and a
 * divider. bind looks up all seven children under the given root in a fixed order and throws an
 * exception naming the first one it cannot find. Otherwise it passes them to the constructor,
 * which stores them in final fields. No inflate method exists, so callers inflate the layout and
 * pass its root to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;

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
     * The parameter order is root, back button, cover, thumbnail, controls layout, title, subtitle
     * and divider; bind follows exactly this order.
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

    @NonNull
    public static PlayerControlsBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out to the throw after the block, so later lookups are skipped
        // once one view is missing.
        missingId: {
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.thumbImage;
            ImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
            if (thumbImage == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            ShapeLinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The divider is only required to be a View of any type, so any view carrying this ID
            // satisfies the check.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout, or this cast throws ClassCastException.
            return new PlayerControlsBinding((ShapeLinearLayout) rootView, backButton, coverImage, thumbImage, controlsLayout, titleText, subtitleText, divider);
        }
        // For example, with backButton, coverImage and thumbImage found but controlsLayout
        // missing, id holds R.id.controlsLayout, and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
