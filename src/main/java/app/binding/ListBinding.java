package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The smallest binding here: a LinearLayout root and one RecyclerView, both passed in.
 */
public final class ListBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public ListBinding(LinearLayout rootView,
                       RecyclerView recyclerView) {
        this.root = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
