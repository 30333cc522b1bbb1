/*
 * Holds the views of a detail row in one of two layout variants, recorded in layoutKind. The first
 * constructor takes generic view types plus an explicit layoutKind. The second takes the
 * shape-library types and fixes layoutKind at 1. Both constructors store the same root in
 * rootLayout and root, and the getters return the shape variant's views under their role names.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ShapeDetailBinding implements ViewBinding {
    @NonNull public final LinearLayout rootLayout;
    @NonNull public final View headerView;
    @NonNull public final View footerView;
    @NonNull public final TextView labelFive;
    @NonNull public final TextView labelOne;
    @NonNull public final TextView labelTwo;
    @NonNull public final TextView labelThree;
    @NonNull public final TextView labelFour;
    /** The root view under the name the view holders read. */
    @NonNull public final LinearLayout root;
    /**
     * Parameter order differs from the other constructor: here labelFive comes after labelFour,
     * just before layoutKind.
     */
    public ShapeDetailBinding(@NonNull LinearLayout rootLayout, @NonNull View headerView,
            @NonNull View footerView, @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour, @NonNull TextView labelFive,
            int layoutKind) {
        this.layoutKind = layoutKind;
        this.rootLayout = rootLayout;
        // root and rootLayout always hold the same view; any new constructor must set both.
        this.root = rootLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
    }
    /**
     * Here labelFive is the fourth argument, ahead of labelOne. The parameter types require
     * headerView to be a ShapeableImageView and footerView and labelFive to be ShapeTextViews.
     */
    public ShapeDetailBinding(@NonNull ShapeLinearLayout rootLayout,
            @NonNull ShapeableImageView headerView, @NonNull ShapeTextView footerView,
            @NonNull ShapeTextView labelFive, @NonNull TextView labelOne, @NonNull TextView labelTwo,
            @NonNull TextView labelThree, @NonNull TextView labelFour) {
        this.layoutKind = 1;
        this.rootLayout = rootLayout;
        this.root = rootLayout;
        this.headerView = headerView;
        this.footerView = footerView;
        this.labelFive = labelFive;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
    }
    /** Shape variant: the product image is held as headerView. */
    @NonNull public View getIvImage() {
        return headerView;
    }
    /** Shape variant: the "buy again" button is held as footerView. */
    @NonNull public View getBtnAgain() {
        return footerView;
    }
    /** Shape variant: the second action button is held as labelFive. */
    @NonNull public TextView getBtnCompute() {
        return labelFive;
    }
    // Selects which layout variant this binding was created for
    public final int layoutKind;
    @Override public @NonNull View getRoot() {
        // Kind 0 returns rootLayout as is; kind 1 and every other value cast it to
        // ShapeLinearLayout. For those kinds the root passed in must be a ShapeLinearLayout, or
        // getRoot throws ClassCastException.
        switch (layoutKind) {
            case 0:
                return rootLayout;
            case 1:
                return (ShapeLinearLayout) rootLayout;
            default:
                return (ShapeLinearLayout) rootLayout;
        }
    }
}
