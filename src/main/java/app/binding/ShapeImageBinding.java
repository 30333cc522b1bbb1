/*
 * Holds the views of an avatar-and-text item in three layout variants, and each constructor fixes
 * layoutKind. Kind 0 takes a ShapeLinearLayout root, kind 2 a ConstraintLayout with a
 * ShapeTextView extra view, and kind 1 a ConstraintLayout with a GridNinePictureView extra view.
 * rootLayout and extraView are typed broadly so all three variants share the fields. bind only
 * builds the kind 1 variant, finding five children by id and throwing a NullPointerException
 * naming the first one absent.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.GridNinePictureView;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;

public final class ShapeImageBinding implements ViewBinding {
    @NonNull public final ViewGroup rootLayout;
    @NonNull public final ShapeableImageView avatarImage;
    @NonNull public final TextView nameText;
    @NonNull public final View extraView;
    @NonNull public final TextView titleText;
    @NonNull public final TextView subtitleText;
    /**
     * Kind 0: the extra view is the last argument, after titleText and subtitleText, and must be a
     * TextView.
     */
    public ShapeImageBinding(@NonNull ShapeLinearLayout rootLayout, @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameText, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView extraView) {
        this.layoutKind = 0;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.extraView = extraView;
    }
    /**
     * Kind 2: extraView is the fourth argument, before titleText. Only the type of extraView
     * separates this signature from the kind 1 constructor.
     */
    public ShapeImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameText, @NonNull ShapeTextView extraView,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.layoutKind = 2;
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.extraView = extraView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Kind 1: extraView comes second, ahead of avatarImage; this is the constructor bind calls.
     */
    public ShapeImageBinding(@NonNull ConstraintLayout rootLayout, @NonNull GridNinePictureView extraView,
            @NonNull ShapeableImageView avatarImage, @NonNull TextView nameText,
            @NonNull TextView titleText, @NonNull TextView subtitleText) {
        this.layoutKind = 1;
        this.rootLayout = rootLayout;
        this.extraView = extraView;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    // Selects which layout variant this binding was created for
    public final int layoutKind;
    @Override public @NonNull View getRoot() {
        // layoutKind is final and set only to 0, 1 or 2 by the constructors. Each cast therefore
        // matches the root type that constructor accepted: ShapeLinearLayout for 0,
        // ConstraintLayout for 1 and 2.
        switch (layoutKind) {
            case 0:
                return (ShapeLinearLayout) rootLayout;
            case 1:
                return (ConstraintLayout) rootLayout;
            default:
                return (ConstraintLayout) rootLayout;
        }
    }

    @NonNull
    public static ShapeImageBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run extraView, avatarImage, nameText, titleText, subtitleText. If several are
        // absent, the earliest in that order is reported.
        missingId: {
            id = R.id.extraView;
            GridNinePictureView extraView = ViewBindings.findChildViewById(rootView, id);
            if (extraView == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout and extraView must be a GridNinePictureView, so
            // bind only fits the grid-picture layout.
            return new ShapeImageBinding((ConstraintLayout) rootView, extraView, avatarImage, nameText, titleText, subtitleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
