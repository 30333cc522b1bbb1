/*
 * Binds the error_recycler layout, a LinearLayout root with an ErrorReLoadView, a RecyclerView and
 * a SwipeRefreshLayout. inflate builds the tree, attaches it only on request, then passes the root
 * to bind. bind looks up the three children in order and either returns the binding or throws a
 * NullPointerException naming the first id it did not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static ErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the root's layout params
        // from parent without attaching, so attaching happens only once, below.
        View root = inflater.inflate(R.layout.error_recycler, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorRecyclerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Lookups run errorView, recyclerView, refreshLayout, so with two views absent the message
        // names the one earlier in that order.
        missingId: {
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

            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException.
            return new ErrorRecyclerBinding((LinearLayout) rootView, errorView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
