package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the views of a shape-styled dialog-like layout with two buttons, a title and a message;
 * every field is set once in the constructor and never reassigned.
 */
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
    /**
     * The root is always the ShapeLinearLayout passed in, so callers attach this view to show the
     * whole layout.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
