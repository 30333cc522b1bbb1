/*
 * Binds a comment-style row in one of two shapes, told apart by the variant field. The first
 * constructor, used by inflate, wraps a ConstraintLayout root with an avatar, a divider view, a
 * ShapeLinearLayout and a body text. The second constructor wraps a LinearLayout root and stores
 * an ItemHeaderBinding and a ShapeTextView in the same fields. getRoot reads variant and casts the
 * shared rootLayout back to the type its constructor stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import binding.ItemHeaderBinding;

public final class CommentBinding
implements ViewBinding {
    public final TextView bodyText;
    public final ShapeableImageView avatarImage;
    /**
     * Typed Object because it holds a View in variant 0 and an ItemHeaderBinding in variant 1, so
     * callers must check variant before casting it.
     */
    public final Object dividerView;
    public final View contentView;
    public final ViewGroup rootLayout;
    /**
     * Set to 0 by the ConstraintLayout constructor and to 1 by the LinearLayout one; getRoot uses
     * it to choose its cast.
     */
    public final int variant;

    public CommentBinding(ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, View view2, ShapeLinearLayout view3, TextView textView) {
        this.variant = 0;
        this.rootLayout = constraintLayout;
        this.avatarImage = shapeableImageView;
        this.dividerView = view2;
        this.contentView = view3;
        this.bodyText = textView;
    }

    public static CommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without attaching and is never added to viewGroup here, which only
        // supplies layout params for the root.
        View view = layoutInflater.inflate(2131558578, viewGroup, false);
        // n tracks the ID being looked up, so the exception names the first child that is missing.
        int n = 2131362218;
        ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, 2131362218);
        if (shapeableImageView != null) {
            n = 2131362219;
            View dividerView = ViewBindings.findChildViewById(view, 2131362219);
            if (dividerView != null) {
                n = 2131362508;
                ShapeLinearLayout shapeLinearLayout = (ShapeLinearLayout)ViewBindings.findChildViewById(view, 2131362508);
                if (shapeLinearLayout != null) {
                    n = 2131362509;
                    // This child has to be present, but no reference to it is kept.
                    if ((LinearLayout)ViewBindings.findChildViewById(view, 2131362509) != null) {
                        n = 2131362654;
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, 2131362654);
                        if (textView != null) {
                            return new CommentBinding((ConstraintLayout)view, shapeableImageView, dividerView, shapeLinearLayout, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public final View getRoot() {
        // Variant 0 falls through its empty case to the ConstraintLayout cast after the switch;
        // any other value, including 1, takes default and is cast to LinearLayout.
        switch (this.variant) {
            default: {
                return (LinearLayout)this.rootLayout;
            }
            case 0: 
        }
        return (ConstraintLayout)this.rootLayout;
    }

    public CommentBinding(LinearLayout linearLayout, ShapeableImageView shapeableImageView, ItemHeaderBinding itemHeaderBinding, TextView textView, ShapeTextView shapeTextView) {
        this.variant = 1;
        this.rootLayout = linearLayout;
        this.avatarImage = shapeableImageView;
        this.dividerView = itemHeaderBinding;
        this.bodyText = textView;
        this.contentView = shapeTextView;
    }
}
