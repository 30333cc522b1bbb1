/*
 * Holds a list screen's views: a LinearLayout root containing a toolbar, an ErrorReLoadView, a
 * SmartRefreshLayout and a RecyclerView. Instances come only from the constructor, which stores
 * each view as given, and getRoot returns the root to whoever attaches it.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.CommonToolBar;
import com.yang.lib_common.widget.ErrorReLoadView;

public final class RefreshListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ErrorReLoadView errorView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final CommonToolBar toolbar;

    /**
     * Each argument is stored in the field of the same name; the parameter order differs from the
     * field order, so call sites must follow the parameters.
     */
    public RefreshListBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolBar toolbar, @NonNull ErrorReLoadView errorView,
            @NonNull RecyclerView listView, @NonNull SmartRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.errorView = errorView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
