/*
 * Binds the dual_recycler layout, a LinearLayout root holding two RecyclerViews that bind finds by
 * id. inflate builds a detached tree and hands it to bind. bind either returns a binding with both
 * lists or throws a NullPointerException that names the first id it could not find.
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

public final class DualRecyclerBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final RecyclerView topRecycler;
    @NonNull public final RecyclerView bottomRecycler;
    public DualRecyclerBinding(@NonNull LinearLayout rootLayout,
            @NonNull RecyclerView topRecycler, @NonNull RecyclerView bottomRecycler) {
        this.rootLayout = rootLayout;
        this.topRecycler = topRecycler;
        this.bottomRecycler = bottomRecycler;
    }
    @Override public @NonNull View getRoot() { return rootLayout; }

    @NonNull
    public static DualRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dual_recycler, null, false));
    }

    @NonNull
    public static DualRecyclerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each failed lookup breaks out of this block to the shared throw below, so reaching the
        // return means both views were found.
        missingId: {
            id = R.id.topRecycler;
            RecyclerView topRecycler = ViewBindings.findChildViewById(rootView, id);
            if (topRecycler == null) {
                break missingId;
            }

            id = R.id.bottomRecycler;
            RecyclerView bottomRecycler = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecycler == null) {
                break missingId;
            }

            return new DualRecyclerBinding((LinearLayout) rootView, topRecycler, bottomRecycler);
        }
        // getResourceName turns the int id into its full package:type/entry name, so a missing
        // bottomRecycler is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
