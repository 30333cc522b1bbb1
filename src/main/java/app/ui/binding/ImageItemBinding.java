/*
 * Binds several image-item layouts under one class, with an int variant recording which layout
 * type the rootLayout field holds. inflate builds the variant-0 form from a ConstraintLayout root
 * after checking for three children. The two constructors let other code wrap differently shaped
 * layouts in the same fields, and getRoot casts rootLayout back according to variant.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;

public final class ImageItemBinding
implements ViewBinding {
    /**
     * Typed Object so that the first constructor can store a value that is not a View; inflate
     * stores an ImageView here.
     */
    public final Object contentView;
    public final View imageView;
    public final View labelView;
    public final ViewGroup rootLayout;
    // Selects which layout type the root view is returned as.
    public final int variant;

    /**
     * The arguments are root, imageView, contentView, labelView and variant in that order; inflate
     * passes the ShapeableImageView as imageView and the plain ImageView as contentView.
     */
    public ImageItemBinding(ViewGroup shapeableImageView, View shapeLinearLayout, Object object, View shapeImageView, int n) {
        this.variant = n;
        this.rootLayout = shapeableImageView;
        this.imageView = shapeLinearLayout;
        this.contentView = object;
        this.labelView = shapeImageView;
    }

    public static ImageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(2131558581, viewGroup, false);
        // n follows the ID being looked up, so the exception names the first child that is absent.
        int n = 2131362218;
        ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, 2131362218);
        if (shapeableImageView != null) {
            n = 2131362243;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, 2131362243);
            if (imageView != null) {
                n = 2131362247;
                ShapeImageView shapeImageView = (ShapeImageView)ViewBindings.findChildViewById(view, 2131362247);
                if (shapeImageView != null) {
                    // Variant 0 makes getRoot take its default ConstraintLayout cast, which
                    // matches this root.
                    return new ImageItemBinding((ConstraintLayout)view, shapeableImageView, imageView, shapeImageView, 0);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(n)));
    }

    @Override
    public final View getRoot() {
        // Variants 2 and 3 are cast to LinearLayout, and variant 1 falls through to the
        // ShapeLinearLayout cast after the switch; 0 and any other value take default and are cast
        // to ConstraintLayout.
        switch (this.variant) {
            default: {
                return (ConstraintLayout)this.rootLayout;
            }
            case 3: {
                return (LinearLayout)this.rootLayout;
            }
            case 2: {
                return (LinearLayout)this.rootLayout;
            }
            case 1: 
        }
        return (ShapeLinearLayout)this.rootLayout;
    }

    /**
     * Fills the same fields from a different parameter shape: contentView gets an ImageView and
     * labelView a TextView, and the caller picks the variant that matches the root type.
     */
    public ImageItemBinding(ViewGroup viewGroup, ImageView imageView2, View view, TextView textView, int n) {
        this.variant = n;
        this.rootLayout = viewGroup;
        this.contentView = imageView2;
        this.imageView = view;
        this.labelView = textView;
    }
}
