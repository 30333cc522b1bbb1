/*
 * Binds a LinearLayout root with an ErrorReLoadView, a RecyclerView and a SwipeRefreshLayout. The
 * two-argument inflate uses integer literal ids, does its own lookups and never attaches the root.
 * The three-argument inflate uses R constants, attaches the root on request and delegates to bind.
 * Both paths throw on the first missing child and otherwise build the binding through the same
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yang.lib_common.widget.ErrorReLoadView;
import androidx.annotation.NonNull;
import com.yang.module_main.R;
import androidx.annotation.Nullable;

public final class SwipeListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ErrorReLoadView errorView;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    public SwipeListBinding(LinearLayout rootView,
                            ErrorReLoadView errorView,
                            RecyclerView recyclerView,
                            SwipeRefreshLayout swipeRefresh) {
        this.root = rootView;
        this.errorView = errorView;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /**
     * The root is never added to parent here, so the caller must attach getRoot() itself. A null
     * parent is allowed but drops the root's XML layout params.
     */
    public static SwipeListBinding inflate(LayoutInflater inflater,
                                           ViewGroup parent) {
        View root = inflater.inflate(2131558539, parent, false);
        // id holds the view being looked up so a missing one can be reported
        int id;
        missingId: {
            // The lookups check the same types in the same order as bind: ErrorReLoadView, then
            // RecyclerView, then SwipeRefreshLayout.
            id = 2131362044;
            ErrorReLoadView errorView = ViewBindings.findChildViewById(root, id);
            if (errorView == null) {
                break missingId;
            }

            id = 2131362436;
            RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = 2131362513;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(root, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the inflated root is a LinearLayout.
            return new SwipeListBinding((LinearLayout) root, errorView, recyclerView, swipeRefresh);
        }
        // Only a break reaches this line. id holds the literal whose lookup returned null, and the
        // message shows its resource name.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwipeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type. The attach, if any, happens next.
        View root = inflater.inflate(R.layout.swipe_list, parent, false);
        // When attachToParent is true, parent must not be null. The root is added before bind, so
        // a missing child throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SwipeListBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The order is errorView, recyclerView, swipeRefresh. If several are missing, only the
            // earliest is reported.
            id = R.id.errorView;
            ErrorReLoadView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // All three children were found. The cast requires the root to be a LinearLayout.
            return new SwipeListBinding((LinearLayout) rootView, errorView, recyclerView, swipeRefresh);
        }
        // Only a break reaches this line, so id names the first absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
