/*
 * Builds a ShapeLinearLayout row and binds a cover image and three TextViews. Layout and view ids
 * are given as integer literals. inflate does the inflating, the optional attach and every lookup
 * in one method, with no separate bind. All five lookups must find a view before a binding is
 * returned; otherwise the first miss is reported by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ShapeItemBinding implements ViewBinding {
    public final ShapeLinearLayout root;
    public final TextView countText;
    public final ShapeableImageView cover;
    public final TextView dateText;
    public final TextView nameText;

    /**
     * Fields are filled by position in the order cover, countText, dateText, nameText.
     */
    public ShapeItemBinding(ShapeLinearLayout rootView,
                            ShapeableImageView cover,
                            TextView countText,
                            TextView dateText,
                            TextView nameText) {
        this.root = rootView;
        this.cover = cover;
        this.countText = countText;
        this.dateText = dateText;
        this.nameText = nameText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    public static ShapeItemBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here. Attaching happens in the next step, and only
        // when attachToParent is true.
        View root = inflater.inflate(2131558583, parent, false);
        // With attachToParent true, parent must not be null, or addView throws. The root is
        // already attached if a later lookup fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // id holds the view being looked up so a missing one can be reported
        int id;
        missingId: {
            // Ids are tried in ascending numeric order. id keeps the last one tried, so after a
            // break the message names the first view not found.
            id = 2131362216;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362218;
            ShapeableImageView iv_img = ViewBindings.findChildViewById(root, id);
            if (iv_img == null) {
                break missingId;
            }

            id = 2131362646;
            TextView name = ViewBindings.findChildViewById(root, id);
            if (name == null) {
                break missingId;
            }

            id = 2131362693;
            TextView value = ViewBindings.findChildViewById(root, id);
            if (value == null) {
                break missingId;
            }

            id = 2131362710;
            TextView tag = ViewBindings.findChildViewById(root, id);
            if (tag == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a ShapeLinearLayout. By
            // position, name fills countText, value fills dateText and tag fills nameText.
            return new ShapeItemBinding((ShapeLinearLayout) root, iv_img, name, value, tag);
        }
        // getResourceName turns the integer literal held in id back into its resource name for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
