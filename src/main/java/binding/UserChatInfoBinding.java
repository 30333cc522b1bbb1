/*
 * Binds the user chat info layout, a LinearLayout root with one ItemContentView. inflate creates
 * the layout without a parent and passes it to bind, which finds the content view by id and either
 * builds the binding or throws a NullPointerException naming the missing id.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.yang.lib_common.widget.ItemContentView;
import androidx.viewbinding.ViewBindings;
import com.yang.module_message.R;
import android.view.LayoutInflater;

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

    @NonNull
    public static UserChatInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with attachToRoot false: the returned root is detached and the caller must
        // add getRoot() to a container.
        return bind(inflater.inflate(R.layout.user_chat_info, null, false));
    }

    @NonNull
    public static UserChatInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // A null lookup breaks out of this block past the return, reaching the throw with id still
        // naming the content view.
        missingId: {
            id = R.id.contentView;
            ItemContentView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            return new UserChatInfoBinding((LinearLayout) rootView, contentView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
