package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ErrorReLoadView;

/**
 * Binding for a ShapeConstraintLayout screen with a refresh layout, a scroll view, a list, an
 * error view and one action button.
 */
public final class ScrollRefreshBinding implements ViewBinding {
    public final ShapeConstraintLayout root;
    public final ShapeTextView actionButton;
    public final ErrorReLoadView errorView;
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * The button parameter is named closeButton but stored as actionButton. It comes fourth,
     * between the list and the refresh layout.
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
}
