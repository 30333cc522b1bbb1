/*
 * Binds a screen with a ConstraintLayout root that holds a toolbar and a swipe-refresh layout
 * wrapping a RecyclerView. There are two entry points. The one-argument inflate inflates the
 * layout and checks the children by numeric resource ids inline. The three-argument inflate goes
 * through bind, which uses named R ids. Both throw a NullPointerException with the resource name
 * of the first child not found. The getters return the refresh layout and the list under other
 * names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yang.lib_common.widget.CommonToolBar;
import androidx.annotation.NonNull;
import com.yang.module_main.R;
import androidx.annotation.Nullable;

public final class RefreshListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final CommonToolBar toolbar;

    public RefreshListBinding(ConstraintLayout constraintLayout, CommonToolBar commonToolBar, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.root = constraintLayout;
        this.toolbar = commonToolBar;
        this.refreshLayout = swipeRefreshLayout;
        this.list = recyclerView;
    }

    public static RefreshListBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent, so the root's layout_ attributes are not applied
        // as LayoutParams.
        View inflate = layoutInflater.inflate(2131558471, (ViewGroup) null, false);
        // i is set before each lookup and left unchanged once a lookup fails, so the message after
        // the nested ifs names the id that was missing.
        int i = 2131361887;
        CommonToolBar commonToolBar = (CommonToolBar) ViewBindings.findChildViewById(inflate, 2131361887);
        if (commonToolBar != null) {
            i = 2131362313;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(inflate, 2131362313);
            if (swipeRefreshLayout != null) {
                i = 2131362436;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, 2131362436);
                if (recyclerView != null) {
                    // Reached only when all three lookups succeed; every other path falls through
                    // to the throw.
                    return new RefreshListBinding((ConstraintLayout) inflate, commonToolBar, swipeRefreshLayout, recyclerView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    /** The pull-to-refresh layout (refreshLayout). */
    public SwipeRefreshLayout getSwipeRefresh() {
        return refreshLayout;
    }

    /** The list (list). */
    public RecyclerView getRecyclerView() {
        return list;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent but attaching separately lets inflate return the new root,
        // which bind needs, while the root still gets LayoutParams from parent.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The RecyclerView is looked up under the recyclerView id but stored in the list
            // field.
            id = R.id.recyclerView;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            return new RefreshListBinding((ConstraintLayout) rootView, toolbar, refreshLayout, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
