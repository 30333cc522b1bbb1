/*
 * Binds a ConstraintLayout root and twenty-one children. These are an AppBarLayout, a Banner, an
 * inner ConstraintLayout, a ShapeableImageView, two plain images, a Lottie animation, two more
 * ImageViews, a bottom LinearLayout, a NestedScrollView, a RecyclerView, a search bar with its
 * ShapeEditText, seven TextViews and a plain View. inflate builds the layout detached and calls
 * bind. bind resolves each id in declaration order, throws on the first one absent, and passes the
 * rest by position to the constructor. Several constructor parameter names differ from the fields
 * they fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.youth.banner.Banner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.module_main.R;
import android.view.LayoutInflater;

public final class HomeBinding implements ViewBinding {
    /**
     * root is the view passed to bind, while content is a separate ConstraintLayout found by id
     * below it. Views added to one do not appear in the other.
     */
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final Banner banner;
    public final ConstraintLayout content;
    public final ShapeableImageView avatar;
    public final ImageView logoImage;
    public final LottieAnimationView loadingAnim;

    /**
     * shareButton and favoriteButton are both ImageViews, told apart only by their ids. The
     * constructor shows which argument fills each one.
     */
    public final ImageView shareButton;
    public final ImageView favoriteButton;
    public final LinearLayout bottomBar;
    public final NestedScrollView scrollView;

    public final RecyclerView recyclerView;
    public final ShapeEditText searchInput;
    public final ShapeLinearLayout searchBar;

    public final TextView nameText;
    public final TextView priceText;
    public final TextView descText;
    public final TextView typeText;
    public final TextView countText;
    public final TextView dateText;
    public final TextView tagText;
    /**
     * Declared as a plain View, so a view of any type with this id is accepted.
     */
    public final View divider;


    /**
     * Only position counts here. bannerView fills banner, body fills content, categoryImage fills
     * avatar, selectButton fills shareButton, helpButton fills favoriteButton, and headerClip
     * fills divider.
     */
    public HomeBinding(ConstraintLayout rootView,
                       AppBarLayout appBar,
                       Banner bannerView,
                       ConstraintLayout body,
                       ShapeableImageView categoryImage,
                       ImageView logoImage,
                       LottieAnimationView loadingAnim,

                       ImageView selectButton,
                       ImageView helpButton,
                       LinearLayout bottomBar,
                       NestedScrollView scrollView,

                       RecyclerView recyclerView,
                       ShapeEditText searchInput,
                       ShapeLinearLayout searchBar,

                       TextView nameText,
                       TextView priceText,
                       TextView descText,
                       TextView typeText,

                       TextView countText,
                       TextView dateText,
                       TextView tagText,
                       View headerClip) {
        this.root = rootView;
        this.appBar = appBar;
        this.banner = bannerView;
        this.content = body;
        this.avatar = categoryImage;
        this.logoImage = logoImage;
        this.loadingAnim = loadingAnim;

        this.shareButton = selectButton;
        this.favoriteButton = helpButton;
        this.bottomBar = bottomBar;
        this.scrollView = scrollView;

        this.recyclerView = recyclerView;
        this.searchInput = searchInput;
        this.searchBar = searchBar;

        this.nameText = nameText;
        this.priceText = priceText;
        this.descText = descText;
        this.typeText = typeText;

        this.countText = countText;
        this.dateText = dateText;
        this.tagText = tagText;
        this.divider = headerClip;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the returned root is detached and drops layout params declared on
        // it in XML.
        return bind(inflater.inflate(R.layout.home, null, false));
    }

    @NonNull
    public static HomeBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order, which makes the final call easy to
            // check against the signature. The first null breaks out with id still holding the id
            // that failed.
            id = R.id.appBar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.content;
            // findChildViewById searches below rootView and never matches rootView itself. This
            // lookup therefore returns the inner ConstraintLayout, even though the root is also a
            // ConstraintLayout.
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.avatar;
            ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.logoImage;
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.loadingAnim;
            LottieAnimationView loadingAnim = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnim == null) {
                break missingId;
            }

            id = R.id.shareButton;
            // The local name matches the field, but in the constructor this value arrives as
            // selectButton.
            ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            id = R.id.favoriteButton;
            ImageView favoriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favoriteButton == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.searchInput;
            ShapeEditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.searchBar;
            ShapeLinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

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

            id = R.id.descText;
            TextView descText = ViewBindings.findChildViewById(rootView, id);
            if (descText == null) {
                break missingId;
            }

            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.tagText;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.divider;
            // Because the target type is View, this lookup fails only when the id is absent; the
            // cast cannot throw.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // All twenty-one lookups succeeded. The cast throws ClassCastException if the view
            // passed to bind is not a ConstraintLayout.
            return new HomeBinding((ConstraintLayout) rootView, appBar, banner, content, avatar, logoImage, loadingAnim, shareButton, favoriteButton, bottomBar, scrollView, recyclerView, searchInput, searchBar, nameText, priceText, descText, typeText, countText, dateText, tagText, divider);
        }
        // Only a break reaches this line, so id names the first missing child, for example appBar
        // if the very first lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
