/*
 * Binds the views of the chat layout so callers reach them through typed final fields instead of
 * repeated lookups. inflate builds the layout with no parent and hands its root to bind, which
 * looks up each required child by id in a fixed order and passes them all to the constructor. If
 * any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so a partly bound object is never returned. The root must be a ConstraintLayout, since
 * bind casts it.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.CommonToolBar;
import androidx.viewbinding.ViewBindings;
import com.yang.module_message.R;
import android.view.LayoutInflater;

public final class ChatBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ShapeEditText inputEdit;

    @NonNull
    public final ImageView sendIcon;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final CommonToolBar toolbar;

    /**
     * Only stores the given views; it does no lookups or null checks, so callers that skip bind
     * must pass views from the same chat layout themselves.
     */
    public ChatBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolBar toolbar, @NonNull RecyclerView listView,
            @NonNull RecyclerView gridView, @NonNull ImageView backIcon,
            @NonNull ImageView clearIcon, @NonNull ImageView sendIcon,
            @NonNull LinearLayout emptyLayout, @NonNull LinearLayout footerLayout,
            @NonNull LinearLayout headerLayout, @NonNull RecyclerView recyclerView,
            @NonNull ShapeEditText inputEdit, @NonNull ShapeTextView submitButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.listView = listView;
        this.gridView = gridView;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.sendIcon = sendIcon;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.recyclerView = recyclerView;
        this.inputEdit = inputEdit;
        this.submitButton = submitButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the layout root given to the constructor, as ViewBinding requires.
        return rootView;
    }

    @NonNull
    public static ChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the root is not added to any view
        // group and the caller must attach getRoot() itself; layout params from a parent are not
        // applied at this point.
        return bind(inflater.inflate(R.layout.chat, null, false));
    }

    @NonNull
    public static ChatBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each lookup breaks out of this labelled block on a null result, skipping the return;
        // control then falls to the throw below with id still set to the failed view. For example,
        // if listView is absent, toolbar is found, id becomes R.id.listView, and the exception
        // names that resource.
        missingId: {
            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.gridView;
            RecyclerView gridView = ViewBindings.findChildViewById(rootView, id);
            if (gridView == null) {
                break missingId;
            }

            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.clearIcon;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = R.id.sendIcon;
            ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
            if (sendIcon == null) {
                break missingId;
            }

            id = R.id.emptyLayout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.inputEdit;
            ShapeEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
            if (inputEdit == null) {
                break missingId;
            }

            id = R.id.submitButton;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            // Reached only when all twelve children were found; the cast fails with
            // ClassCastException if the given root is not a ConstraintLayout.
            return new ChatBinding((ConstraintLayout) rootView, toolbar, listView, gridView, backIcon, clearIcon, sendIcon, emptyLayout, footerLayout, headerLayout, recyclerView, inputEdit, submitButton);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException instead if the id has no resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
