/*
 * Groups the views of an image chat item: a LinearLayout root holding an avatar image, a nested
 * ItemHeaderBinding and a content image. It has no inflate or bind, so instances come only from
 * the constructor, which stores each argument as given.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ChatImageBinding implements ViewBinding {
    // 共用此类的布局编号，不影响根视图
    public final int variant;

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ShapeableImageView avatarView;

    @NonNull
    public final ShapeableImageView imageView;

    @NonNull
    public final ItemHeaderBinding textBinding;

    public ChatImageBinding(@NonNull LinearLayout rootView,
            @NonNull ShapeableImageView avatarView, @NonNull ItemHeaderBinding textBinding,
            @NonNull ShapeableImageView imageView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.textBinding = textBinding;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
