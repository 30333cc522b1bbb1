/*
 * Holds typed references to a user card whose root is a ShapeLinearLayout with avatar and cover
 * images, a Lottie animation, a badge image and name, level and bio texts. There is no bind or
 * inflate method here, so callers look up the views and pass them to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class UserCardBinding
implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ShapeableImageView avatarImage;
    public final TextView bioText;
    public final ShapeableImageView coverImage;
    public final ImageView badgeImage;
    public final ShapeLinearLayout rootLayout;
    public final TextView levelText;
    public final TextView nameText;

    /**
     * Does no lookups or checks of its own; the arguments come in constructor order, with the
     * avatar before the animation and badge, and the cover before the three texts.
     */
    public UserCardBinding(ShapeLinearLayout shapeLinearLayout, ShapeableImageView shapeableImageView, LottieAnimationView lottieAnimationView, ImageView imageView, ShapeableImageView shapeableImageView2, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = shapeLinearLayout;
        this.avatarImage = shapeableImageView;
        this.animationView = lottieAnimationView;
        this.badgeImage = imageView;
        this.coverImage = shapeableImageView2;
        this.nameText = textView;
        this.levelText = textView2;
        this.bioText = textView3;
    }

    @Override
    public final View getRoot() {
        // Returns the ShapeLinearLayout passed as the first constructor argument.
        return this.rootLayout;
    }
}
