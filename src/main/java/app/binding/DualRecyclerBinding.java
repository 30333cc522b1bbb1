package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two RecyclerViews stacked in one LinearLayout; top and bottom follow the argument order.
 */
public final class DualRecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView topRecycler;
    @NonNull public final RecyclerView bottomRecycler;
    public DualRecyclerBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView topRecycler, @NonNull RecyclerView bottomRecycler) {
        this.rootLayout = rootLayout;
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
    }
    /**
     * Returns the LinearLayout root containing both lists.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
