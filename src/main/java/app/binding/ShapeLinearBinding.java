/*
 * Binds the shape_linear layout, a ShapeLinearLayout root with two ShapeTextView buttons and two
 * TextViews. inflate inflates against the optional parent, attaches only on request, and hands the
 * root to bind. bind looks up the four children in order and either returns the binding or throws
 * a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ShapeLinearBinding implements ViewBinding {
    @NonNull public final ShapeLinearLayout rootLayout;
    @NonNull public final ShapeTextView firstButton;
    @NonNull public final ShapeTextView secondButton;
    @NonNull public final TextView titleText;
    @NonNull public final TextView messageText;
    public ShapeLinearBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull ShapeTextView firstButton, @NonNull ShapeTextView secondButton,
            @NonNull TextView titleText, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static ShapeLinearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even with a parent, so the parent only supplies layout params
        // and the root is added once, below.
        View root = inflater.inflate(R.layout.shape_linear, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, so a caller passing a null
            // parent must pass false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeLinearBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Order is firstButton, secondButton, titleText, messageText; if both buttons are absent,
        // the error names firstButton.
        missingId: {
            id = R.id.firstButton;
            ShapeTextView firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            ShapeTextView secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast rather than found, so a layout whose root is not a
            // ShapeLinearLayout throws ClassCastException here.
            return new ShapeLinearBinding((ShapeLinearLayout) rootView, firstButton, secondButton, titleText, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
