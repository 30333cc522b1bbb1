/*
 * Binds the ware detail screen: a ConstraintLayout root with an app bar, banner, toolbar, two
 * RecyclerViews, four menu layouts, a search bar and a set of text and image views. inflate
 * creates the tree without a parent. bind looks up all twenty children in a fixed order, stops at
 * the first one that is missing and throws a NullPointerException with its resource name. The
 * constructor is called only when every lookup succeeds, so a binding built by bind never holds a
 * null view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.yang.lib_common.widget.CommonToolBar;
import com.youth.banner.Banner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

public final class WareDetailBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final Banner banner;
    public final ImageView backIcon;
    public final ImageView icon;
    public final LinearLayout menuA;
    public final LinearLayout menuB;
    public final LinearLayout menuC;
    public final LinearLayout menuD;
    public final ShapeTextView moreText;
    public final TextView nameText;
    public final TextView priceText;
    public final RecyclerView relatedList;
    public final ConstraintLayout root;
    public final ShapeLinearLayout searchBar;
    public final CommonToolBar toolbar;
    public final ShapeTextView buyText;
    public final TextView countText;
    public final TextView footerText;
    public final TextView oldPriceText;
    public final RecyclerView list;
    public final TextView statusText;

    /**
     * Many parameters share a type (two ImageViews, four LinearLayouts, two RecyclerViews, two
     * ShapeTextViews, six TextViews), so only position ties each one to a field. recyclerView is
     * list and recyclerView2 is relatedList; shapeTextView is moreText and shapeTextView2 is
     * buyText; textView to textView6 are name, price, old price, count, status and footer.
     */
    public WareDetailBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Banner banner, RecyclerView recyclerView, CommonToolBar commonToolBar, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, RecyclerView recyclerView2, ShapeLinearLayout shapeLinearLayout, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6) {
        this.root = constraintLayout;
        this.appBar = appBarLayout;
        this.banner = banner;
        this.list = recyclerView;
        this.toolbar = commonToolBar;
        this.backIcon = imageView;
        this.icon = imageView2;
        this.menuA = linearLayout;
        this.menuB = linearLayout2;
        this.menuC = linearLayout3;
        this.menuD = linearLayout4;
        this.relatedList = recyclerView2;
        this.searchBar = shapeLinearLayout;
        this.moreText = shapeTextView;
        this.buyText = shapeTextView2;
        this.nameText = textView;
        this.priceText = textView2;
        this.oldPriceText = textView3;
        this.countText = textView4;
        this.statusText = textView5;
        this.footerText = textView6;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static WareDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With null as parent, the root's layout_ attributes do not become LayoutParams, so the
        // caller that places the root decides how it is sized.
        return bind(inflater.inflate(R.layout.ware_detail, null, false));
    }

    @NonNull
    public static WareDetailBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // Each step stores the id before its lookup and breaks out on null; only a complete run
        // reaches the return, and a break lands on the throw after the block.
        missingId: {
            id = R.id.appBar;
            // A missing app bar is reported even when later views are also missing, because the
            // lookups stop at the first null.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            // This RecyclerView fills list; relatedList is a second RecyclerView looked up further
            // down.
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // backIcon comes before icon; both are ImageViews, so their order in the constructor
            // call matters.
            id = R.id.backIcon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // The four menu layouts are all LinearLayouts and must reach the constructor in A, B,
            // C, D order.
            id = R.id.menuA;
            LinearLayout menuA = ViewBindings.findChildViewById(rootView, id);
            if (menuA == null) {
                break missingId;
            }

            id = R.id.menuB;
            LinearLayout menuB = ViewBindings.findChildViewById(rootView, id);
            if (menuB == null) {
                break missingId;
            }

            id = R.id.menuC;
            LinearLayout menuC = ViewBindings.findChildViewById(rootView, id);
            if (menuC == null) {
                break missingId;
            }

            id = R.id.menuD;
            LinearLayout menuD = ViewBindings.findChildViewById(rootView, id);
            if (menuD == null) {
                break missingId;
            }

            id = R.id.relatedList;
            RecyclerView relatedList = ViewBindings.findChildViewById(rootView, id);
            if (relatedList == null) {
                break missingId;
            }

            id = R.id.searchBar;
            ShapeLinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.moreText;
            ShapeTextView moreText = ViewBindings.findChildViewById(rootView, id);
            if (moreText == null) {
                break missingId;
            }

            // moreText and buyText are both ShapeTextViews, and moreText must be passed first.
            id = R.id.buyText;
            ShapeTextView buyText = ViewBindings.findChildViewById(rootView, id);
            if (buyText == null) {
                break missingId;
            }

            // The six TextViews are looked up in the same order as the constructor expects them.
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.oldPriceText;
            TextView oldPriceText = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // statusText is looked up before footerText, so if both are absent the message names
            // statusText.
            id = R.id.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // This argument list follows the constructor's parameter order, not the order in which
            // the fields are declared; the cast requires the root to be a ConstraintLayout.
            return new WareDetailBinding((ConstraintLayout) rootView, appBar, banner, list, toolbar, backIcon, icon, menuA, menuB, menuC, menuD, relatedList, searchBar, moreText, buyText, nameText, priceText, oldPriceText, countText, statusText, footerText);
        }
        // getResourceName yields the package:type/entry name; if the resources do not know the id,
        // it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
