package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.CustomEditView;
import com.yang.module_main.R;

/**
 * Binding of the return (after-sale) detail screen: return address with a copy action, the
 * return tracking number (typed or scanned) and carrier, the submit form, the logistics trace
 * shown once the return is shipped, and the button that cancels the return.
 */
public final class ReBackDetailBinding implements ViewBinding {
    /**
     * After bind, every field is non-null. The constructor itself stores whatever it is given.
     */
    public final LinearLayout root;
    public final CommonToolBar titleBar;
    public final TextView addressText;
    public final TextView copyText;
    public final LinearLayout applyLayout;
    public final CustomEditView numberInput;
    public final ImageView scanIcon;
    public final CustomEditView companyInput;
    public final ShapeTextView submitButton;
    public final LinearLayout logisticsLayout;
    public final RecyclerView recyclerView;
    public final ShapeTextView cancelButton;

    public ReBackDetailBinding(LinearLayout root, CommonToolBar titleBar, TextView addressText,
                               TextView copyText, LinearLayout applyLayout, CustomEditView numberInput,
                               ImageView scanIcon, CustomEditView companyInput, ShapeTextView submitButton,
                               LinearLayout logisticsLayout, RecyclerView recyclerView,
                               ShapeTextView cancelButton) {
        this.root = root;
        this.titleBar = titleBar;
        this.addressText = addressText;
        this.copyText = copyText;
        this.applyLayout = applyLayout;
        this.numberInput = numberInput;
        this.scanIcon = scanIcon;
        this.companyInput = companyInput;
        this.submitButton = submitButton;
        this.logisticsLayout = logisticsLayout;
        this.recyclerView = recyclerView;
        this.cancelButton = cancelButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ReBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes have no parent to build params from,
        // so they are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReBackDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, because inflating with attach returns the parent rather than
        // the layout root, and bind needs the root. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.re_back_detail, parent, false);
        // If attachToParent is true with a null parent, addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every required child here, so a layout that lacks one fails now rather than
        // on first use.
        return bind(root);
    }

    @NonNull
    public static ReBackDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Labelled block: each break jumps past the return to the throw below. Only a lookup that
        // finds every child reaches the constructor.
        missingId: {
            id = R.id.titleBar;
            CommonToolBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.copyText;
            TextView copyText = ViewBindings.findChildViewById(rootView, id);
            if (copyText == null) {
                break missingId;
            }

            id = R.id.applyLayout;
            LinearLayout applyLayout = ViewBindings.findChildViewById(rootView, id);
            if (applyLayout == null) {
                break missingId;
            }

            id = R.id.numberInput;
            CustomEditView numberInput = ViewBindings.findChildViewById(rootView, id);
            if (numberInput == null) {
                break missingId;
            }

            id = R.id.scanIcon;
            ImageView scanIcon = ViewBindings.findChildViewById(rootView, id);
            if (scanIcon == null) {
                break missingId;
            }

            id = R.id.companyInput;
            CustomEditView companyInput = ViewBindings.findChildViewById(rootView, id);
            if (companyInput == null) {
                break missingId;
            }

            id = R.id.submitButton;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.logisticsLayout;
            LinearLayout logisticsLayout = ViewBindings.findChildViewById(rootView, id);
            if (logisticsLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.cancelButton;
            ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // rootView must be the layout's LinearLayout. Any other view throws ClassCastException
            // here, even after all its children were found.
            return new ReBackDetailBinding((LinearLayout) rootView, titleBar, addressText, copyText,
                    applyLayout, numberInput, scanIcon, companyInput, submitButton, logisticsLayout,
                    recyclerView, cancelButton);
        }
        // Example: a layout without submitButton reports the full resource name, such as
        // "<package>:id/submitButton".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
