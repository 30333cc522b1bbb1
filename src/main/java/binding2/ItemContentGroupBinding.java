/*
 * Binds the item_content_group layout, a LinearLayout containing four ItemContentView rows.
 * inflate builds the tree without a parent and passes the root to bind. bind resolves the rows in
 * order from first to fourth. It throws a NullPointerException naming the first row id it cannot
 * find, so a partly matching layout never yields a binding.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;

import com.yang.lib_common.widget.ItemContentView;

public final class ItemContentGroupBinding implements ViewBinding {
    public final LinearLayout root;

    public final ItemContentView itemFirst;

    public final ItemContentView itemSecond;

    public final ItemContentView itemThird;

    public final ItemContentView itemFourth;

    /**
     * The four rows are passed in lookup order; all share one type, so a swapped argument would
     * compile and silently bind the wrong row.
     */
    public ItemContentGroupBinding(LinearLayout root1, ItemContentView itemFirst1, ItemContentView itemSecond1, ItemContentView itemThird1, ItemContentView itemFourth1) {
        root = root1;
        itemFirst = itemFirst1;
        itemSecond = itemSecond1;
        itemThird = itemThird1;
        itemFourth = itemFourth1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static ItemContentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root's layout_ attributes are dropped and nothing is attached;
        // callers add getRoot() themselves.
        return bind(inflater.inflate(R.layout.item_content_group, null, false));
    }

    @NonNull
    public static ItemContentGroupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Rows are checked first to fourth; with itemSecond and itemFourth both absent, the
            // message names itemSecond, because the search stops there.
            id = R.id.itemFirst;
            ItemContentView itemFirst = ViewBindings.findChildViewById(rootView, id);
            if (itemFirst == null) {
                break missingId;
            }

            id = R.id.itemSecond;
            ItemContentView itemSecond = ViewBindings.findChildViewById(rootView, id);
            if (itemSecond == null) {
                break missingId;
            }

            id = R.id.itemThird;
            ItemContentView itemThird = ViewBindings.findChildViewById(rootView, id);
            if (itemThird == null) {
                break missingId;
            }

            id = R.id.itemFourth;
            ItemContentView itemFourth = ViewBindings.findChildViewById(rootView, id);
            if (itemFourth == null) {
                break missingId;
            }

            // Only reached when all four rows exist; the cast then requires a LinearLayout top
            // element.
            return new ItemContentGroupBinding((LinearLayout) rootView, itemFirst, itemSecond, itemThird, itemFourth);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
