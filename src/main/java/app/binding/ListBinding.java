/*
 * Binds a LinearLayout root holding one RecyclerView. inflate builds the layout detached and calls
 * bind. bind finds the RecyclerView by id and throws an exception naming that id if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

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

    @NonNull
    public static ListBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the root comes back detached, without any layout params declared
        // on it in XML, and the caller must attach it.
        return bind(inflater.inflate(R.layout.list, null, false));
    }

    @NonNull
    public static ListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only if the RecyclerView was found. The cast throws ClassCastException if
            // the view passed to bind is not a LinearLayout.
            return new ListBinding((LinearLayout) rootView, recyclerView);
        }
        // Only a break reaches this line, so id can only be the RecyclerView id. The message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
