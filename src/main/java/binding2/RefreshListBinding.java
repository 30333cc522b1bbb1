/*
 * Binds the refresh_list_toolbar layout. Under a LinearLayout root it holds a CommonToolBar, an
 * ErrorReLoadView, a RecyclerView and a SmartRefreshLayout. inflate builds the tree without a
 * parent and passes the root to bind. bind checks the four children through nested ifs rather than
 * a labeled block and throws a NullPointerException naming the first id it cannot find.
 */
package binding2;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.ErrorReLoadView;

public final class RefreshListBinding implements ViewBinding {
    public final LinearLayout root;

    public final CommonToolBar toolBar;

    public final ErrorReLoadView errorView;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding(LinearLayout root1, CommonToolBar toolBar1, ErrorReLoadView errorView1, RecyclerView recyclerView1, SmartRefreshLayout refreshLayout1) {
        root = root1;
        toolBar = toolBar1;
        errorView = errorView1;
        recyclerView = recyclerView1;
        refreshLayout = refreshLayout1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /**
     * Uses no nullness annotations, unlike the other bindings; a null parent means the root's
     * layout_ attributes are dropped.
     */
    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.refresh_list_toolbar, null, false));
    }

    public static RefreshListBinding bind(View rootView) {
        // id is reassigned before each lookup, so falling out of any if reaches the throw with the
        // failing id still in it.
        int id = R.id.toolBar;
        CommonToolBar toolBar = ViewBindings.findChildViewById(rootView, id);
        // Worked case: toolBar found and errorView null; the inner if fails with id equal to
        // R.id.errorView, and that id is named in the exception.
        if (toolBar != null) {
            id = R.id.errorView;
            ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.refreshLayout;
                    SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
                    if (refreshLayout != null) {
                        return new RefreshListBinding((LinearLayout) rootView, toolBar, errorView, recyclerView, refreshLayout);
                    }
                }
            }
        }
        // Reached from any failed check, because the only successful path returns from the
        // innermost if.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
