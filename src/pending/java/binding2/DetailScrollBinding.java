package binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yang.lib_common.widget.ImageScrollView;

/**
 * Holds a scrolling detail page whose root is a SmartRefreshLayout.
 */
public final class DetailScrollBinding implements ViewBinding {
    public final SmartRefreshLayout rootView;

    public final ShapeableImageView coverImage;

    public final ImageScrollView scrollView;

    public final ImageView imageView;

    public final NestedScrollView contentScroll;

    public final SmartRefreshLayout pullRefreshLayout;

    public final ShapeTextView tagText;

    public final ShapeTextView actionText;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * rootView and pullRefreshLayout are both SmartRefreshLayout. getRoot returns rootView, so
     * swapping these two arguments compiles but returns the wrong layout as the root. The two
     * ShapeTextView and two TextView parameters carry the same risk.
     */
    public DetailScrollBinding(SmartRefreshLayout rootView1, ShapeableImageView coverImage1, ImageScrollView scrollView1, ImageView imageView1, NestedScrollView contentScroll1, SmartRefreshLayout pullRefreshLayout1, ShapeTextView tagText1, ShapeTextView actionText1, TextView primaryText1, TextView secondaryText1) {
        rootView = rootView1;
        coverImage = coverImage1;
        scrollView = scrollView1;
        imageView = imageView1;
        contentScroll = contentScroll1;
        pullRefreshLayout = pullRefreshLayout1;
        tagText = tagText1;
        actionText = actionText1;
        primaryText = primaryText1;
        secondaryText = secondaryText1;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
