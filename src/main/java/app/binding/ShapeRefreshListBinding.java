/*
 * Holds a ShapeLinearLayout root with an ErrorReLoadView, a RecyclerView, a SmartRefreshLayout and
 * a TextView. There is no inflate or bind, so callers must find these views and pass them to the
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ErrorReLoadView;

public final class ShapeRefreshListBinding implements ViewBinding {
    public final ShapeLinearLayout root;
    public final ErrorReLoadView errorView;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyText;

    /**
     * None of the arguments is checked for null, and getRoot returns rootView exactly as given
     * here.
     */
    public ShapeRefreshListBinding(ShapeLinearLayout rootView,
                              ErrorReLoadView errorView,
                              RecyclerView recyclerView,
                              SmartRefreshLayout refreshLayout,
                              TextView emptyText) {
        this.root = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
