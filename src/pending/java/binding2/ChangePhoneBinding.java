package binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.CustomEditView;

/**
 * Holds two edit fields, each with its label, plus one button.
 */
public final class ChangePhoneBinding implements ViewBinding {
    public final LinearLayout root;

    public final ShapeButton button;

    public final CustomEditView firstEdit;

    public final CustomEditView secondEdit;

    public final TextView firstLabel;

    public final TextView secondLabel;

    /**
     * As in ChangePasswordBinding, the labels come right after root, ahead of the button and
     * edits, unlike the field order.
     */
    public ChangePhoneBinding(LinearLayout root1, TextView firstLabel1, TextView secondLabel1, ShapeButton button1, CustomEditView firstEdit1, CustomEditView secondEdit1) {
        root = root1;
        button = button1;
        firstEdit = firstEdit1;
        secondEdit = secondEdit1;
        firstLabel = firstLabel1;
        secondLabel = secondLabel1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
