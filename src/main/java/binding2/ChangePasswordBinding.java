/*
 * Binds the change_password layout, which has two labels, a ShapeButton and two CustomEditView
 * fields. inflate builds it without a parent and passes the root to bind. bind finds each child by
 * id and throws a NullPointerException naming the first id it cannot find. The root must be a
 * LinearLayout for the final cast to succeed.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.CustomEditView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;

public final class ChangePasswordBinding implements ViewBinding {
    public final LinearLayout root;

    public final ShapeButton button;

    public final CustomEditView firstEdit;

    public final TextView firstLabel;

    public final CustomEditView secondEdit;

    public final TextView secondLabel;

    /**
     * Parameter order (labels, button, then edits) differs from the field declaration order, so
     * calls must follow this signature, not the field list.
     */
    public ChangePasswordBinding(LinearLayout root1, TextView firstLabel1, TextView secondLabel1, ShapeButton button1, CustomEditView firstEdit1, CustomEditView secondEdit1) {
        root = root1;
        button = button1;
        firstEdit = firstEdit1;
        firstLabel = firstLabel1;
        secondEdit = secondEdit1;
        secondLabel = secondLabel1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the root element have no parent to build
        // params from and are dropped; the view is returned unattached.
        return bind(inflater.inflate(R.layout.change_password, null, false));
    }

    @NonNull
    public static ChangePasswordBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // When several ids are absent, only the first in this order (firstLabel, secondLabel,
            // button, firstEdit, secondEdit) reaches the message.
            id = R.id.firstLabel;
            TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
            if (firstLabel == null) {
                break missingId;
            }

            id = R.id.secondLabel;
            TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
            if (secondLabel == null) {
                break missingId;
            }

            id = R.id.button;
            ShapeButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.firstEdit;
            CustomEditView firstEdit = ViewBindings.findChildViewById(rootView, id);
            if (firstEdit == null) {
                break missingId;
            }

            id = R.id.secondEdit;
            CustomEditView secondEdit = ViewBindings.findChildViewById(rootView, id);
            if (secondEdit == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's top element is not a
            // LinearLayout, even when every child was found.
            return new ChangePasswordBinding((LinearLayout) rootView, firstLabel, secondLabel, button, firstEdit, secondEdit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
