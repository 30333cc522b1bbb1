/*
 * Binds a form whose root is a ShapeConstraintLayout. It holds three CustomEditView inputs, a
 * ShapeLinearLayout group, an agreement CheckBox, three icons and eight TextViews. inflate creates
 * the layout detached and hands it to bind. bind looks up sixteen children in a fixed order, stops
 * at the first absent one with an exception naming it, and otherwise passes all of them to the
 * single constructor. Every field is public and final, so a binding is a fixed snapshot of the
 * views found at bind time.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import com.yang.module_main.R;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.yang.lib_common.widget.CustomEditView;

public final class FormBinding implements ViewBinding {
    /**
     * getRoot returns this field. It is the view passed to bind, not a view found by id.
     */
    public final ShapeConstraintLayout rootView;
    public final CheckBox agreeCheck;
    /**
     * inputGroup and the three inputs are looked up separately. bind does not check whether the
     * inputs sit inside that group.
     */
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
     * Parameter order differs from field order: hintText comes right after the root, and
     * agreeCheck comes before inputGroup and the inputs. Anyone building a binding by hand must
     * follow this list, not the field declarations.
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

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root is returned detached and loses any layout params
        // declared on it in XML. The caller decides where getRoot() goes.
        return bind(inflater.inflate(R.layout.form, null, false));
    }

    @NonNull
    public static FormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run top to bottom, so only the earliest missing view is reported. For
            // example, if both hintText and agreeCheck are absent, the message names hintText.
            id = R.id.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.agreeCheck;
            CheckBox agreeCheck = ViewBindings.findChildViewById(rootView, id);
            if (agreeCheck == null) {
                break missingId;
            }
            // findChildViewById is generic and the result is cast at this assignment. If the id
            // belongs to a view that is not a ShapeLinearLayout, a ClassCastException is thrown
            // here instead of a break.
            id = R.id.inputGroup;
            ShapeLinearLayout inputGroup = ViewBindings.findChildViewById(rootView, id);
            if (inputGroup == null) {
                break missingId;
            }
            id = R.id.codeInput;
            CustomEditView codeInput = ViewBindings.findChildViewById(rootView, id);
            if (codeInput == null) {
                break missingId;
            }
            id = R.id.nameInput;
            CustomEditView nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            CustomEditView phoneInput = ViewBindings.findChildViewById(rootView, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.errorText;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.labelText;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.noteText;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.submitText;
            TextView submitText = ViewBindings.findChildViewById(rootView, id);
            if (submitText == null) {
                break missingId;
            }
            // The arguments must match the constructor's order, which puts hintText before
            // agreeCheck. Swapping two TextView arguments would still compile and would bind the
            // wrong views without any error.
            return new FormBinding((ShapeConstraintLayout) rootView, hintText, agreeCheck, inputGroup, codeInput, nameInput, phoneInput, firstIcon, secondIcon, thirdIcon, statusText, errorText, actionText, labelText, noteText, titleText, submitText);
        }
        // The labelled block always ends in a return, so this line runs only after a break.
        // getResourceName turns the integer id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // An exception is thrown instead of returning null, so bind and inflate never hand back a
        // binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
