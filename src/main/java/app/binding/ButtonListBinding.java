/*
 * Holds direct references to a LinearLayout root, its RecyclerView and a ShapeButton, so callers
 * don't repeat id lookups. inflate builds the layout detached and passes it to bind. bind finds
 * each child by id, throws on the first one missing, and otherwise calls the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

public final class ButtonListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ShapeButton actionButton;
    public final RecyclerView recyclerView;

    /**
     * The fields are final, so these references are fixed for the life of the binding. The
     * ShapeButton argument, setAlipayButton, is stored in actionButton.
     */
    public ButtonListBinding(LinearLayout rootView,
                             RecyclerView recyclerView,
                             ShapeButton setAlipayButton) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.actionButton = setAlipayButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater returns the layout's own root, detached. That root keeps
        // none of the layout params declared on it in XML, and the caller must add getRoot() to a
        // container itself.
        return bind(inflater.inflate(R.layout.button_list, null, false));
    }

    @NonNull
    public static ButtonListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ShapeButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Runs only when both lookups return a view. The cast throws ClassCastException if the
            // view passed to bind is not a LinearLayout.
            return new ButtonListBinding((LinearLayout) rootView, recyclerView, actionButton);
        }
        // Reached only through a break, so id is the id of the first lookup that returned null.
        // For example, if recyclerView is absent the message names it, and actionButton is never
        // tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
