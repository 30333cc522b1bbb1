package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * Holds a list screen: a SwipeRefreshLayout around the RecyclerView plus an ErrorReLoadView shown
 * instead of content on failure.
 */
public final class ErrorRecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ErrorReLoadView errorView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SwipeRefreshLayout refreshLayout;
    public ErrorRecyclerBinding(@NonNull LinearLayout rootLayout,
            @NonNull ErrorReLoadView errorView, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    /**
     * The root is the LinearLayout that contains the error view, refresh layout and list.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
