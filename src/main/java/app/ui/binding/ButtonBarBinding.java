/*
 * Holds typed references to the views of the button_bar layout: a LinearLayout root with an icon,
 * two shape-styled buttons and two text views. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind looks up each child by ID and passes the views to the
 * constructor, and callers may also call bind directly on a root they inflated themselves. The
 * fields are final, so the binding keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ButtonBarBinding
implements ViewBinding {
    public final ImageView iconImage;
    public final ShapeTextView primaryButton;
    public final LinearLayout rootLayout;
    public final ShapeTextView secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * The constructor does no checks of its own; bind guarantees that every argument is non-null,
     * but a direct caller must guarantee it.
     */
    public ButtonBarBinding(LinearLayout linearLayout, ImageView imageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.iconImage = imageView;
        this.primaryButton = shapeTextView;
        this.secondaryButton = shapeTextView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View getRoot() {
        // The root is the same LinearLayout that bind cast from the inflated view.
        return this.rootLayout;
    }

    @NonNull
    public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach set to false still lets the parent supply layout params for the
        // root, and adding the view is left to the explicit addView call below.
        View root = inflater.inflate(R.layout.button_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Routing through bind gives inflate and bind a single lookup and failure path.
        return bind(root);
    }

    @NonNull
    public static ButtonBarBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Any missing view breaks out of this labeled block to the throw after it, and the success
        // path returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.primaryButton;
            ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondaryButton;
            ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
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

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ButtonBarBinding((LinearLayout) rootView, iconImage, primaryButton, secondaryButton, titleText, subtitleText);
        }
        // For example, if iconImage and primaryButton are found but secondaryButton is not, id
        // still holds R.id.secondaryButton, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
