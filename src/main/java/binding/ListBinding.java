/*
 * Holds a LinearLayout root and the RecyclerView inside it; the constructor stores both, and
 * getRoot returns the root.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView listView;

    /**
     * Performs no lookup or checks; callers pass views from the same layout.
     */
    public ListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
