package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * Same shape as ErrorRecyclerBinding but pull-to-refresh is provided by SmartRefreshLayout rather
 * than SwipeRefreshLayout.
 */
public final class SmartErrorRecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final ErrorReLoadView errorView;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SmartRefreshLayout smartRefreshLayout;
    public SmartErrorRecyclerBinding(@NonNull LinearLayout rootLayout,
            @NonNull ErrorReLoadView errorView, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout) {
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }
    /**
     * The root is the LinearLayout that contains the error view, refresh layout and list.
     */
    @Override public @NonNull View getRoot() { return rootLayout; }
}
