/*
 * Wraps the reason dialog layout: a ShapeLinearLayout root holding a list, a text input and a
 * button. inflate creates the view tree, and bind checks that all three children exist before
 * building the binding. If one is absent, bind throws with the resource name of the first absent
 * child.
 */
package app.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ReasonDialogBinding implements ViewBinding {
    public final ShapeEditText input;
    public final RecyclerView list;
    public final ShapeLinearLayout root;
    public final ShapeButton button;

    public ReasonDialogBinding(ShapeLinearLayout shapeLinearLayout, RecyclerView recyclerView, ShapeEditText shapeEditText, ShapeButton shapeButton) {
        this.root = shapeLinearLayout;
        this.list = recyclerView;
        this.input = shapeEditText;
        this.button = shapeButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ReasonDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply LayoutParams while inflate
        // still returns the new root rather than the parent, so bind receives the right view.
        View root = inflater.inflate(R.layout.reason_dialog, parent, false);
        if (attachToParent) {
            // parent is dereferenced here when attachToParent is true, so a null parent is only
            // allowed when the flag is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReasonDialogBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.input;
            ShapeEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.button;
            ShapeButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The constructor takes root, list, input, button, which is a different order from the
            // lookups above.
            return new ReasonDialogBinding((ShapeLinearLayout) rootView, list, input, button);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
