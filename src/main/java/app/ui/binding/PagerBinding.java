/*
 * Wraps a ConstraintLayout screen that holds a toolbar and a ViewPager2. inflate builds the pager
 * layout and delegates to bind, which requires both children, throws an exception naming the first
 * absent one and otherwise passes them to the constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.yang.lib_common.widget.CommonToolBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class PagerBinding
implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final CommonToolBar toolbar;
    public final ViewPager2 viewPager;

    public PagerBinding(ConstraintLayout constraintLayout, CommonToolBar commonToolBar, ViewPager2 viewPager2) {
        this.rootLayout = constraintLayout;
        this.toolbar = commonToolBar;
        this.viewPager = viewPager2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching lets the parent supply layout params, and the addView call
        // below attaches the view only when asked.
        View root = inflater.inflate(R.layout.pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // toolbar is checked before viewPager, so if both are missing the message names toolbar.
        missingId: {
            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PagerBinding((ConstraintLayout) rootView, toolbar, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
