package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with only a ConstraintLayout root and no other referenced views.
 */
public final class ConstraintRootBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootLayout;
    public ConstraintRootBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
    /**
     * Returns the same root passed to the constructor.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
