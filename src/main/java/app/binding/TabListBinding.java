/*
 * Binds the tab list layout: a ShapeLinearLayout root holding an ErrorReLoadView, a RecyclerView,
 * a TabLayout and two TextViews. inflate creates the tree and passes it to bind, which requires
 * all five children. bind throws a NullPointerException naming the first absent child; otherwise
 * it builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class TabListBinding implements ViewBinding {
    public final ErrorReLoadView emptyView;
    public final RecyclerView list;
    public final ShapeLinearLayout root;
    public final TextView subtitleText;
    public final TabLayout tabs;
    public final TextView titleText;

    /**
     * titleText and subtitleText share the TextView type, so their order, here and in bind's
     * constructor call, is what keeps them apart.
     */
    public TabListBinding(ShapeLinearLayout shapeLinearLayout, ErrorReLoadView errorReLoadView, RecyclerView recyclerView, TabLayout tabLayout, TextView textView, TextView textView2) {
        this.root = shapeLinearLayout;
        this.emptyView = errorReLoadView;
        this.list = recyclerView;
        this.tabs = tabLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static TabListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and attaching by hand keeps the return value as the
        // new root for bind, while the parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.tab_list, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.emptyView;
            ErrorReLoadView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Reaching this line means all five lookups found a view; the cast also requires the
            // root to be a ShapeLinearLayout.
            return new TabListBinding((ShapeLinearLayout) rootView, emptyView, list, tabs, titleText, subtitleText);
        }
        // Only reached through a break, with id holding the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
