package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * Holds the tab list layout. The root is a ShapeLinearLayout. emptyView, list and tabs share it
 * with two TextViews that are told apart only by position.
 */
public final class TabListBinding implements ViewBinding {
    public final ErrorReLoadView emptyView;
    public final RecyclerView list;
    public final ShapeLinearLayout root;
    public final TextView subtitleText;
    public final TabLayout tabs;
    public final TextView titleText;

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
}
