/*
 * Binds the input layout: a LinearLayout root holding one CustomEditView and one ShapeButton.
 * inflate builds it without a parent, and bind finds the two children by id. bind throws a
 * NullPointerException naming whichever id is missing first.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.CustomEditView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;

public final class InputBinding implements ViewBinding {
    public final LinearLayout root;

    public final CustomEditView input;

    public final ShapeButton button;

    /**
     * Arguments arrive in the order bind finds them: input, then button.
     */
    public InputBinding(LinearLayout root1, CustomEditView input1, ShapeButton button1) {
        root = root1;
        input = input1;
        button = button1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static InputBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so root layout_ attributes are ignored and the view is returned
        // unattached.
        return bind(inflater.inflate(R.layout.input, null, false));
    }

    @NonNull
    public static InputBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The input is checked before the button, so if both are absent the message names the
            // input's id.
            id = R.id.input;
            CustomEditView input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.button;
            ShapeButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; any other top element throws ClassCastException
            // here.
            return new InputBinding((LinearLayout) rootView, input, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
