/*
 * Binds the settings_form layout. Under a LinearLayout root it holds five ItemContentView entries,
 * a RecyclerView and a ShapeButton. inflate builds the tree without a parent and hands the root to
 * bind. bind resolves the seven children in constructor order and throws a NullPointerException
 * naming the first id it cannot find. A binding is therefore only returned once every entry, the
 * list and the button are all present.
 */
package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;

import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.ItemContentView;

public final class SettingsFormBinding implements ViewBinding {
    public final LinearLayout root;

    public final ItemContentView itemFirst;

    public final ItemContentView itemSecond;

    public final ItemContentView itemThird;

    public final ItemContentView itemFourth;

    public final ItemContentView itemFifth;

    /**
     * A RecyclerView found below the root; this class only stores the reference and sets no
     * adapter.
     */
    public final RecyclerView listView;

    public final ShapeButton saveButton;

    /**
     * Parameters follow field order and bind's lookup order; the five entries share one type, so a
     * swapped argument compiles but binds the wrong entry.
     */
    public SettingsFormBinding(LinearLayout root1, ItemContentView itemFirst1, ItemContentView itemSecond1, ItemContentView itemThird1, ItemContentView itemFourth1, ItemContentView itemFifth1, RecyclerView listView1, ShapeButton saveButton1) {
        root = root1;
        itemFirst = itemFirst1;
        itemSecond = itemSecond1;
        itemThird = itemThird1;
        itemFourth = itemFourth1;
        itemFifth = itemFifth1;
        listView = listView1;
        saveButton = saveButton1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static SettingsFormBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so layout_ attributes on the root element are ignored and the tree
        // comes back unattached.
        return bind(inflater.inflate(R.layout.settings_form, null, false));
    }

    @NonNull
    public static SettingsFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The five entries are checked first to fifth, then the list, then the button; the
            // first null ends the search.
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

            id = R.id.itemFifth;
            ItemContentView itemFifth = ViewBindings.findChildViewById(rootView, id);
            if (itemFifth == null) {
                break missingId;
            }

            // Looked up after all five entries, so when an entry is also missing, that entry's id
            // is reported instead.
            id = R.id.listView;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.saveButton;
            ShapeButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            // The cast requires a LinearLayout top element and runs only after all seven lookups
            // succeed.
            return new SettingsFormBinding((LinearLayout) rootView, itemFirst, itemSecond, itemThird, itemFourth, itemFifth, listView, saveButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
