/*
 * Binds the mine_dynamic layout: under a LinearLayout root it holds an ErrorReLoadView, a
 * RecyclerView and a SwipeRefreshLayout. inflate can attach the result to a parent before bind
 * resolves the three children by id. Any missing child makes bind throw a NullPointerException
 * naming its id, so a binding always holds all three views.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.yang.lib_common.widget.ErrorReLoadView;

public final class MineDynamicBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * Resolved first in bind, so its id is reported when several children are absent.
     */
    public final ErrorReLoadView errorView;

    public final RecyclerView recyclerView;

    /**
     * An androidx SwipeRefreshLayout, unlike RefreshListBinding, which uses SmartRefreshLayout for
     * the same role name.
     */
    public final SwipeRefreshLayout refreshLayout;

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

    @NonNull
    public static MineDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; a true attachToParent adds the root through
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.mine_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineDynamicBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups run errorView, recyclerView, refreshLayout, and stop at the first null.
            id = R.id.errorView;
            ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // Reached only when all three exist; the cast then requires a LinearLayout top
            // element.
            return new MineDynamicBinding((LinearLayout) rootView, errorView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
