/*
 * Holds typed references to a profile header: a ConstraintLayout root containing an inner banner
 * ConstraintLayout, avatar, cover and badge images, and name, bio and stats texts. bind looks up
 * all seven children under the given root in a fixed order and throws an exception naming the
 * first one that is missing. When every child is found, it passes the root and children to the
 * constructor. Callers inflate the layout themselves, since there is no inflate method here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;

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
     * The two ConstraintLayout parameters are the root followed by the banner; the three
     * ImageViews are avatar, cover and badge; the three TextViews are name, bio and stats.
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

    @NonNull
    public static ProfileHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups start with the banner and end with statsText; the first null breaks out to the
        // throw, and the later IDs are never checked.
        missingId: {
            id = R.id.bannerLayout;
            // findChildViewById searches the root's descendants, so the avatar and other children
            // may sit inside the banner and still be found.
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.bioText;
            TextView bioText = ViewBindings.findChildViewById(rootView, id);
            if (bioText == null) {
                break missingId;
            }

            id = R.id.statsText;
            TextView statsText = ViewBindings.findChildViewById(rootView, id);
            if (statsText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ProfileHeaderBinding((ConstraintLayout) rootView, bannerLayout, avatarImage, coverImage, badgeImage, nameText, bioText, statsText);
        }
        // For example, if the banner and avatar exist but coverImage does not, id holds
        // R.id.coverImage, and that name ends up in the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
