package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ItemContentView;

/**
 * Holds the LinearLayout root and one ItemContentView. Both are non-null and never reassigned
 * after construction.
 */
public final class UserChatInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ItemContentView contentView;

    public UserChatInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ItemContentView contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
