/*
 * Wraps the root ConstraintLayout of the constraint_root layout as a ViewBinding. There are no
 * child views to find, so binding is a single cast of the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.yang.module_main.R;

public final class ConstraintRootBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    public ConstraintRootBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static ConstraintRootBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater ignores the root's XML layout params and returns it
        // detached for the caller to add.
        return bind(inflater.inflate(R.layout.constraint_root, null, false));
    }

    @NonNull
    public static ConstraintRootBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ConstraintRootBinding((ConstraintLayout) rootView);
    }
}
