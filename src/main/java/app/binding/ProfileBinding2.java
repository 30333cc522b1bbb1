/*
 * Holds the views of a profile-style row whose root is a ShapeLinearLayout, exposed as public
 * final fields. The constructor is its only way in. Callers find each child themselves and pass it
 * in, and the constructor stores the views as given, with no lookup or check of its own.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ProfileBinding2 implements ViewBinding {
    @NonNull public final ShapeLinearLayout rootLayout;
    @NonNull public final ImageView iconImage;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final ShapeLinearLayout shapeRow;
    @NonNull public final ShapeTextView titleText;
    @NonNull public final ShapeTextView subtitleText;
    @NonNull public final ShapeTextView badgeText;
    @NonNull public final TextView infoText;
    @NonNull public final TextView dateText;
    @NonNull public final TextView countText;
    @NonNull public final TextView statusText;
    /**
     * Eleven views are passed by position, and several share a type (four TextViews, three
     * ShapeTextViews). Swapping two arguments of the same type still compiles but binds the wrong
     * views.
     */
    public ProfileBinding2(@NonNull ShapeLinearLayout rootLayout, @NonNull ImageView iconImage,
            @NonNull ShapeableImageView avatarImage, @NonNull ShapeLinearLayout shapeRow,
            @NonNull ShapeTextView titleText, @NonNull ShapeTextView subtitleText,
            @NonNull ShapeTextView badgeText, @NonNull TextView infoText,
            @NonNull TextView dateText, @NonNull TextView countText, @NonNull TextView statusText) {
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.avatarImage = avatarImage;
        this.shapeRow = shapeRow;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.badgeText = badgeText;
        this.infoText = infoText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }
    /**
     * rootLayout is the outermost view, the one a caller attaches or sets as content.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
