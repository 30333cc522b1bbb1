/*
 * Binds the error_re_load layout: a ConstraintLayout root holding an inner ConstraintLayout, a
 * Lottie animation view, two LinearLayout columns and a status text. inflate builds that layout
 * and passes its root to bind. bind looks up the five children in a fixed order, throws an
 * exception naming the first one that is missing and otherwise passes them to the constructor. The
 * fields are final and are set once from those lookups.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class SplitLayoutBinding
implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout leftColumn;
    public final ConstraintLayout rootLayout;
    public final LinearLayout rightColumn;
    public final TextView statusText;

    /**
     * The two ConstraintLayout parameters are the root followed by the inner content layout; the
     * two LinearLayouts are the left column and then the right.
     */
    public SplitLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.animationView = lottieAnimationView;
        this.leftColumn = linearLayout;
        this.rightColumn = linearLayout2;
        this.statusText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    @NonNull
    public static SplitLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated without attaching, so the parent supplies only layout params, and
        // it is attached only when attachToParent is true.
        View root = inflater.inflate(R.layout.error_re_load, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplitLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The first null breaks out to the throw after this block; a return from inside means that
        // all five children were found.
        missingId: {
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.animationView;
            // The animation view must have the LottieAnimationView type that this variable
            // declares.
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.leftColumn;
            LinearLayout leftColumn = ViewBindings.findChildViewById(rootView, id);
            if (leftColumn == null) {
                break missingId;
            }

            id = R.id.rightColumn;
            LinearLayout rightColumn = ViewBindings.findChildViewById(rootView, id);
            if (rightColumn == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new SplitLayoutBinding((ConstraintLayout) rootView, contentLayout, animationView, leftColumn, rightColumn, statusText);
        }
        // For example, if contentLayout and animationView exist but leftColumn does not, id still
        // holds R.id.leftColumn, and that name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
