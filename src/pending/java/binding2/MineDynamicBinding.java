package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * Holds an error view, a list and a SwipeRefreshLayout under a LinearLayout root.
 */
public final class MineDynamicBinding implements ViewBinding {
    public final LinearLayout root;

    public final ErrorReLoadView errorView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public MineDynamicBinding(LinearLayout root1, ErrorReLoadView errorView1, RecyclerView recyclerView1, SwipeRefreshLayout refreshLayout1) {
        root = root1;
        errorView = errorView1;
        recyclerView = recyclerView1;
        refreshLayout = refreshLayout1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
