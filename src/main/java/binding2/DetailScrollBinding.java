/*
 * Gives typed access to the detail_scroll layout, whose top element is a SmartRefreshLayout. The
 * layout holds a cover image, an ImageScrollView, an ImageView, a NestedScrollView, a second
 * SmartRefreshLayout and four text views. inflate builds the tree without a parent and passes the
 * root to bind. bind resolves the nine children by id in constructor order and throws a
 * NullPointerException naming the first id it cannot find.
 */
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
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_mine.R;
import android.view.LayoutInflater;

public final class DetailScrollBinding implements ViewBinding {
    /**
     * Unlike the other bindings this root field is named rootView, but it is still only the object
     * getRoot returns, unrelated to bind's parameter of the same name.
     */
    public final SmartRefreshLayout rootView;

    public final ShapeableImageView coverImage;

    public final ImageScrollView scrollView;

    public final ImageView imageView;

    public final NestedScrollView contentScroll;

    /**
     * A separate SmartRefreshLayout found by id below the root; it is never the same object as
     * rootView.
     */
    public final SmartRefreshLayout pullRefreshLayout;

    public final ShapeTextView tagText;

    public final ShapeTextView actionText;

    public final TextView primaryText;

    public final TextView secondaryText;

    /**
     * Parameters follow field declaration order, and bind passes its lookups in that same order.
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

    @NonNull
    public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are dropped and the tree is left
        // unattached.
        return bind(inflater.inflate(R.layout.detail_scroll, null, false));
    }

    @NonNull
    public static DetailScrollBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Nine lookups run in the order of the constructor's parameters after the root; the
            // first null ends the search.
            id = R.id.coverImage;
            ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ImageScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.contentScroll;
            NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            // Because findChildViewById only searches descendants, this lookup cannot return the
            // root even though both views are SmartRefreshLayouts.
            id = R.id.pullRefreshLayout;
            SmartRefreshLayout pullRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (pullRefreshLayout == null) {
                break missingId;
            }

            id = R.id.tagText;
            ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.actionText;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.primaryText;
            TextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.secondaryText;
            TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The cast to SmartRefreshLayout is checked at run time; a different top element
            // throws ClassCastException.
            return new DetailScrollBinding((SmartRefreshLayout) rootView, coverImage, scrollView, imageView, contentScroll, pullRefreshLayout, tagText, actionText, primaryText, secondaryText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
