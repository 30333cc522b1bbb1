package binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ItemContentView;

/**
 * Holds four ItemContentView rows under a LinearLayout root.
 */
public final class ItemContentGroupBinding implements ViewBinding {
    public final LinearLayout root;

    public final ItemContentView itemFirst;

    public final ItemContentView itemSecond;

    public final ItemContentView itemThird;

    public final ItemContentView itemFourth;

    /**
     * The four rows share a type, so argument order alone decides which field gets which view.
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
}
