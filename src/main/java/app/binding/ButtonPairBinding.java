/*
 * Wraps a ShapeLinearLayout root and two ShapeTextViews. There is no inflate or bind, so whoever
 * builds it must find the views first.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ButtonPairBinding implements ViewBinding {
    public final ShapeLinearLayout root;
    public final ShapeTextView leftButton;
    public final ShapeTextView rightButton;

    /**
     * Position decides the role: confirmButton becomes leftButton and cancelButton becomes
     * rightButton.
     */
    public ButtonPairBinding(ShapeLinearLayout rootView,
                             ShapeTextView confirmButton,
                             ShapeTextView cancelButton) {
        this.root = rootView;
        this.leftButton = confirmButton;
        this.rightButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
