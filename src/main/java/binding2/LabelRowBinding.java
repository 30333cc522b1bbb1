package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * Holds a label between two LinearLayout boxes.
 */
public final class LabelRowBinding implements ViewBinding {
    public final ShapeLinearLayout root;

    public final LinearLayout leftBox;

    public final LinearLayout rightBox;

    public final TextView label;

    /**
     * leftBox and rightBox share a type. Passing them in reverse compiles and silently swaps them.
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
}
