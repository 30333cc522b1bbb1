/*
 * Binds a LinearLayout row holding a single ShapeTextView; bind looks the button up under the root
 * and builds the binding, throwing if it is absent.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class ItemHeaderBinding implements ViewBinding {
    // 共用此类的布局编号，不影响根视图
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeTextView textButton;

    /**
     * Stores the variant as given; only bind fixes it to 1.
     */
    public ItemHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeTextView textButton, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.textButton = textButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Fails fast with a NullPointerException naming the missing resource; otherwise casts the root
     * to LinearLayout and always records variant 1.
     */
    @NonNull
    public static ItemHeaderBinding bind(@NonNull View rootView) {

        // 文本按钮的视图 id
        int id = 2131362681;
        ShapeTextView textButton = ViewBindings.findChildViewById(rootView, id);
        if (textButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        return new ItemHeaderBinding((LinearLayout) rootView, textButton, 1);
    }
}
