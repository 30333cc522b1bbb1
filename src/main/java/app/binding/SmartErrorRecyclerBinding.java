/*
 * Binds the smart_error_recycler layout, a LinearLayout root holding an ErrorReLoadView, a
 * RecyclerView and a SmartRefreshLayout. inflate inflates without attaching, adds the root to
 * parent only when asked, then calls bind. bind finds the three children by id and throws a
 * NullPointerException naming the first one not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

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
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static SmartErrorRecyclerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout's own root; with true it would
        // return parent, and bind's LinearLayout cast would see the parent instead.
        View root = inflater.inflate(R.layout.smart_error_recycler, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmartErrorRecyclerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Order is errorView, recyclerView, smartRefreshLayout, so if several are missing the
        // earliest in that order is reported.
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

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            return new SmartErrorRecyclerBinding((LinearLayout) rootView, errorView, recyclerView, smartRefreshLayout);
        }
        // getResourceName turns the int id into the resource's package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
