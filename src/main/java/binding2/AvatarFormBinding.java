package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * Holds the views of the avatar form; getRoot hands back the ShapeLinearLayout root.
 */
public final class AvatarFormBinding implements ViewBinding {
    public final ShapeLinearLayout root;

    public final ShapeEditText nicknameInput;

    public final ShapeEditText introInput;

    public final ShapeableImageView avatarImage;

    public final ImageView badgeImage;

    public final TextView titleText;

    public final ShapeTextView saveButton;

    /**
     * Each argument is stored as given. nicknameInput and introInput share a type, so passing them
     * in swapped order still compiles.
     */
    public AvatarFormBinding(ShapeLinearLayout root1, ShapeEditText nicknameInput1, ShapeEditText introInput1, ShapeableImageView avatarImage1, ImageView badgeImage1, TextView titleText1, ShapeTextView saveButton1) {
        root = root1;
        nicknameInput = nicknameInput1;
        introInput = introInput1;
        avatarImage = avatarImage1;
        badgeImage = badgeImage1;
        titleText = titleText1;
        saveButton = saveButton1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
