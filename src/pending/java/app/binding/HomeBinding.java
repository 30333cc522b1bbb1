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

/**
 * Binding for the home screen. It has no inflate(), so every view is handed in through the
 * constructor. Field names do not all match the parameter names, so the mapping below is the
 * contract.
 */
public final class HomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppBarLayout appBar;
    public final Banner banner;
    public final ConstraintLayout content;
    public final ShapeableImageView avatar;
    public final ImageView logoImage;
    public final LottieAnimationView loadingAnim;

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
    public final View divider;


    /**
     * Twenty-two views in a fixed order. Swapping two arguments of the same type, such as the
     * seven TextViews, compiles but binds the wrong views.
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
        // The categoryImage parameter is stored as avatar.
        this.avatar = categoryImage;
        this.logoImage = logoImage;
        this.loadingAnim = loadingAnim;

        // selectButton is stored as shareButton and helpButton as favoriteButton.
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
        // headerClip is stored as divider.
        this.divider = headerClip;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
