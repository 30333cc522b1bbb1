/*
 * Binds the recycler layout, a LinearLayout root around a single RecyclerView. inflate produces a
 * detached tree. bind finds the RecyclerView by id and throws a NullPointerException naming that
 * id if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

public final class RecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView recyclerView;
    public RecyclerBinding(@NonNull LinearLayout rootLayout, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root comes back detached and the caller must add it to a
        // parent itself.
        return bind(inflater.inflate(R.layout.recycler, null, false));
    }

    @NonNull
    public static RecyclerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when the lookup succeeded; the root itself is cast to LinearLayout
            // rather than looked up.
            return new RecyclerBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
