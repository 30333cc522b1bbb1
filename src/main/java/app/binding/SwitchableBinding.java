/*
 * Wraps either of two root layouts, a ShapeLinearLayout or a ConstraintLayout, around the same
 * image and five text views. This lets callers handle both through one binding type. Each
 * constructor records its root's type in layoutType, and getRoot uses that value to choose the
 * cast it applies to container.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class SwitchableBinding implements ViewBinding {
    // 0: the root is a ShapeLinearLayout, otherwise a ConstraintLayout
    public final int layoutType;
    /**
     * Typed as ViewGroup so that either root fits. layoutType tells which concrete type it holds.
     */
    public final ViewGroup container;

    public final ShapeableImageView imageView;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * In the ConstraintLayout form this is a ShapeTextView, but through this field only the
     * TextView API is visible.
     */
    public final TextView shapeText;

    /**
     * Sets layoutType to 0. shapeText is the last argument here but the third in the other
     * constructor, so the two argument orders are not interchangeable.
     */
    public SwitchableBinding(ShapeLinearLayout rootView,
                             ShapeableImageView imageView,
                             TextView firstText,
                             TextView secondText,
                             TextView thirdText,
                             TextView fourthText,
                             TextView shapeText) {
        layoutType = 0;
        container = rootView;
        this.imageView = imageView;

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;

        this.shapeText = shapeText;
    }

    public SwitchableBinding(ConstraintLayout constraintLayout,
                             ShapeableImageView imageView,
                             ShapeTextView shapeText,
                             TextView firstText,
                             TextView secondText,
                             TextView thirdText,
                             TextView fourthText) {
        // Both constructors set layoutType and container together, so the tag always matches the
        // root's real type.
        layoutType = 1;
        container = constraintLayout;
        this.imageView = imageView;

        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;

        this.shapeText = shapeText;
    }

    @Override
    public final View getRoot() {
        // Both branches return the same object. Since the constructors keep layoutType in step
        // with container, the chosen cast matches the stored type.
        return layoutType == 0 ? (ShapeLinearLayout) container : (ConstraintLayout) container;
    }
}
