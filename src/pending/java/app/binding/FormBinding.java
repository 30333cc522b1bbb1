package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.yang.lib_common.widget.CustomEditView;

/**
 * Binding for a form on a ShapeConstraintLayout. The root field is named rootView, unlike the
 * other bindings, and getRoot() returns it.
 */
public final class FormBinding implements ViewBinding {
    public final ShapeConstraintLayout rootView;
    public final CheckBox agreeCheck;
    public final CustomEditView codeInput;
    public final ShapeLinearLayout inputGroup;
    public final CustomEditView nameInput;
    public final CustomEditView phoneInput;

    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final ImageView thirdIcon;



    public final TextView hintText;
    public final TextView statusText;
    public final TextView errorText;
    public final TextView actionText;
    public final TextView labelText;
    public final TextView noteText;

    public final TextView titleText;
    public final TextView submitText;

    /**
     * hintText comes second, right after the root, but is declared among the later TextViews.
     * Callers must follow this parameter order, not the field order.
     */
    public FormBinding(ShapeConstraintLayout rootView,
                       TextView hintText,
                       CheckBox agreeCheck,
                       ShapeLinearLayout inputGroup,
                       CustomEditView codeInput,
                       CustomEditView nameInput,
                       CustomEditView phoneInput,

                       ImageView firstIcon,
                       ImageView secondIcon,
                       ImageView thirdIcon,

                       TextView statusText,
                       TextView errorText,

                       TextView actionText,
                       TextView labelText,
                       TextView noteText,

                       TextView titleText,
                       TextView submitText) {
        this.rootView = rootView;
        this.hintText = hintText;
        this.agreeCheck = agreeCheck;
        this.inputGroup = inputGroup;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;

        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;


        this.statusText = statusText;
        this.errorText = errorText;

        this.actionText = actionText;
        this.labelText = labelText;
        this.noteText = noteText;

        this.titleText = titleText;
        this.submitText = submitText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
