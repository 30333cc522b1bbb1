/*
 * Binds a ShapeConstraintLayout root with an ErrorReLoadView, a NestedScrollView, a RecyclerView,
 * a SmartRefreshLayout, a ShapeTextView and two TextViews. The layout and ids come from the
 * lib_common R class, not the module's. inflate builds layout params against an optional parent,
 * attaches the root only when asked, then calls bind. bind checks the seven children in
 * constructor order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.R;
import com.yang.lib_common.widget.ErrorReLoadView;

public final class ScrollRefreshBinding implements ViewBinding {
    public final ShapeConstraintLayout root;
    /**
     * Filled from the constructor's closeButton parameter. That parameter is fifth in the argument
     * list, although this field is declared first.
     */
    public final ShapeTextView actionButton;
    public final ErrorReLoadView errorView;
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Argument order is root, errorView, scrollView, recyclerView, closeButton, refreshLayout,
     * titleText, subtitleText. bind passes the view found as actionButton in the closeButton slot.
     */
    public ScrollRefreshBinding(ShapeConstraintLayout rootView,
                                ErrorReLoadView errorView,
                                NestedScrollView scrollView,
                                RecyclerView recyclerView,
                                ShapeTextView closeButton,
                                SmartRefreshLayout refreshLayout,
                                TextView titleText,
                                TextView subtitleText) {
        this.root = rootView;
        this.errorView = errorView;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.actionButton = closeButton;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ScrollRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToParent false lets the inflater create layout params of the
        // parent's type without adding the view. With a null parent those XML layout params are
        // dropped.
        View root = inflater.inflate(R.layout.dialog_complete_order, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException. The root is added before bind runs, so if a child is missing, the
        // exception comes after the root is already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollRefreshBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups follow the constructor order. The first null breaks out with id naming that
            // view, for example errorView if it is absent.
            id = R.id.errorView;
            ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.actionButton;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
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
            // Reached only if all seven lookups succeed. The cast throws ClassCastException unless
            // the root is a ShapeConstraintLayout.
            return new ScrollRefreshBinding((ShapeConstraintLayout) rootView, errorView, scrollView, recyclerView,
                    actionButton, refreshLayout, titleText, subtitleText);
        }
        // Only a break reaches this line, so id is the first id whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
