/*
 * Binds the label_row layout: a ShapeLinearLayout root holding two LinearLayout boxes and a
 * TextView label. inflate can attach the result to a parent, then bind finds the three children by
 * id. bind throws a NullPointerException naming the first missing id.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class LabelRowBinding implements ViewBinding {
    public final ShapeLinearLayout root;

    public final LinearLayout leftBox;

    public final LinearLayout rightBox;

    public final TextView label;

    /**
     * Arguments follow bind's lookup order: leftBox, rightBox, label.
     */
    public LabelRowBinding(ShapeLinearLayout root1, LinearLayout leftBox1, LinearLayout rightBox1, TextView label1) {
        root = root1;
        leftBox = leftBox1;
        rightBox = rightBox1;
        label = label1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static LabelRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attachment happens through the explicit
        // addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.label_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LabelRowBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Both boxes share a type, so the ids, not the types, keep them from being confused.
            id = R.id.leftBox;
            LinearLayout leftBox = ViewBindings.findChildViewById(rootView, id);
            if (leftBox == null) {
                break missingId;
            }

            id = R.id.rightBox;
            LinearLayout rightBox = ViewBindings.findChildViewById(rootView, id);
            if (rightBox == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root must be a ShapeLinearLayout for this cast; a plain LinearLayout would throw
            // ClassCastException.
            return new LabelRowBinding((ShapeLinearLayout) rootView, leftBox, rightBox, label);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
