/*
 * Gives typed access to the views of the avatar_form layout. inflate builds the view tree and
 * hands its root to bind. bind looks up six children by id in a fixed order and then calls the
 * constructor. If any child is absent, the lookup stops and bind throws a NullPointerException
 * naming that id. The root is cast to ShapeLinearLayout, so a layout whose top element has another
 * type fails with ClassCastException instead.
 */
package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.yang.lib_common.R;

public final class AvatarFormBinding implements ViewBinding {
    /**
     * The view handed to bind, returned by getRoot; it is not found by id like the other fields.
     */
    public final ShapeLinearLayout root;

    public final ShapeEditText nicknameInput;

    public final ShapeEditText introInput;

    public final ShapeableImageView avatarImage;

    public final ImageView badgeImage;

    public final TextView titleText;

    public final ShapeTextView saveButton;

    /**
     * bind passes arguments in exactly this order; swapping two of the same type, such as the two
     * ShapeEditText inputs, would still compile but bind the wrong views.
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

    @NonNull
    public static AvatarFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets it supply layout params for the root's layout_
        // attributes without attaching, so attachment is decided only by the addView below.
        View root = inflater.inflate(R.layout.avatar_form, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.nicknameInput;
            // findChildViewById searches beneath rootView, so the root's own id never matches any
            // lookup in this method.
            ShapeEditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
            if (nicknameInput == null) {
                break missingId;
            }

            id = R.id.introInput;
            ShapeEditText introInput = ViewBindings.findChildViewById(rootView, id);
            if (introInput == null) {
                break missingId;
            }

            id = R.id.avatarImage;
            ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.badgeImage;
            ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
            if (badgeImage == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; this return is the one path out of the
            // labeled block that skips the throw.
            return new AvatarFormBinding((ShapeLinearLayout) rootView, nicknameInput, introInput, avatarImage, badgeImage, titleText, saveButton);
        }
        // getResourceName turns the numeric id into its full resource name for the message, so a
        // failure shows which view was absent rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
