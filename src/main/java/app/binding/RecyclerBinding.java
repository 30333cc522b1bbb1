package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout that is just a LinearLayout holding one RecyclerView.
 */
public final class RecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView recyclerView;
    public RecyclerBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    /**
     * Returns the LinearLayout root given at construction.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
