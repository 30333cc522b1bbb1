package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a profile header: banner, three images and three texts.
 */
public final class ProfileHeaderBinding
implements ViewBinding {
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final TextView bioText;
    public final ConstraintLayout bannerLayout;
    public final ImageView coverImage;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public final TextView statsText;

    /**
     * The three image and three text arguments share types, so only their positions decide which
     * field each one fills.
     */
    public ProfileHeaderBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, TextView textView, TextView textView2, TextView textView3) {
        this.rootLayout = constraintLayout;
        this.bannerLayout = constraintLayout2;
        this.avatarImage = imageView;
        this.coverImage = imageView2;
        this.badgeImage = imageView3;
        this.nameText = textView;
        this.bioText = textView2;
        this.statsText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
