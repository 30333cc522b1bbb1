package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.CustomEditView;

/**
 * Holds one edit field and one button.
 */
public final class InputBinding implements ViewBinding {
    public final LinearLayout root;

    public final CustomEditView input;

    public final ShapeButton button;

    /**
     * Stored as given, with no checks; getRoot returns root.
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
}
