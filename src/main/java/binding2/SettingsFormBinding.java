package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeButton;
import com.yang.lib_common.widget.ItemContentView;

/**
 * Holds five ItemContentView rows, a list and a save button; getRoot returns the LinearLayout.
 */
public final class SettingsFormBinding implements ViewBinding {
    public final LinearLayout root;

    public final ItemContentView itemFirst;

    public final ItemContentView itemSecond;

    public final ItemContentView itemThird;

    public final ItemContentView itemFourth;

    public final ItemContentView itemFifth;

    public final RecyclerView listView;

    public final ShapeButton saveButton;

    /**
     * The five ItemContentView parameters share one type. Only their position maps each one to its
     * field, and a swap still compiles.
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
}
