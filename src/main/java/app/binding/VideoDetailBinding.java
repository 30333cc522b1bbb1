/*
 * Builds a row in a ConstraintLayout using integer literal ids. It binds a video player, two
 * Lottie animations, a ShapeableImageView and four TextViews. inflate does the inflating, the
 * optional attach and all lookups in one pass, with no separate bind. A binding is built only if
 * all seventeen lookups find a view; the first miss throws with that id's name. getSivAvatar and
 * getPlayView return coverImage and videoPlayer under other names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.yang.lib_common.widget.CustomVideoPlay;

public final class VideoDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView coverImage;
    public final LottieAnimationView loadingAnim;
    /**
     * loadingAnim and playAnim are both LottieAnimationViews, told apart only by id. The
     * constructor's second and third arguments fill them in that order.
     */
    public final LottieAnimationView playAnim;

    public final CustomVideoPlay videoPlayer;
    public final TextView priceText;
    public final TextView tagText;
    public final TextView descText;

    public final TextView titleText;


    /**
     * Argument order is root, loadingAnim, playAnim, videoPlayer, coverImage, then priceText,
     * tagText, descText, titleText. Each is stored as given, without null checks.
     */
    public VideoDetailBinding(ConstraintLayout rootView,
                              LottieAnimationView loadingAnim,
                              LottieAnimationView playAnim,
                              CustomVideoPlay videoPlayer,
                              ShapeableImageView coverImage,

                              TextView priceText,
                              TextView tagText,
                              TextView descText,

                              TextView titleText) {
        this.root = rootView;
        this.loadingAnim = loadingAnim;
        this.playAnim = playAnim;
        this.videoPlayer = videoPlayer;
        this.coverImage = coverImage;

        this.priceText = priceText;
        this.tagText = tagText;
        this.descText = descText;

        this.titleText = titleText;

    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** The author's avatar (cover_image). */
    public ShapeableImageView getSivAvatar() {
        return coverImage;
    }

    /** The player view of the row. */
    public CustomVideoPlay getPlayView() {
        return videoPlayer;
    }

    public static VideoDetailBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attaching is a separate step that runs only
        // when attachToParent is true.
        View root = inflater.inflate(2131558582, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws. The root stays
        // attached if a later lookup fails.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast runs before any lookup. A root of another type throws ClassCastException even
        // if every child exists, possibly after the root was already added to parent.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        // id holds the view being looked up so a missing one can be reported
        int id;
        missingId: {
            // Ids are tried in ascending numeric order. id keeps the last one tried, so a break
            // reports the first view not found.
            id = 2131362215;
            LottieAnimationView loading_anim = ViewBindings.findChildViewById(root, id);
            if (loading_anim == null) {
                break missingId;
            }

            id = 2131362223;
            LottieAnimationView video_play = ViewBindings.findChildViewById(root, id);
            if (video_play == null) {
                break missingId;
            }

            id = 2131362225;
            ImageView download_icon = ViewBindings.findChildViewById(root, id);
            if (download_icon == null) {
                break missingId;
            }

            id = 2131362236;
            ImageView group_next = ViewBindings.findChildViewById(root, id);
            if (group_next == null) {
                break missingId;
            }

            id = 2131362245;
            ImageView more = ViewBindings.findChildViewById(root, id);
            if (more == null) {
                break missingId;
            }

            id = 2131362282;
            LinearLayout group_community = ViewBindings.findChildViewById(root, id);
            if (group_community == null) {
                break missingId;
            }

            id = 2131362287;
            LinearLayout group_payment = ViewBindings.findChildViewById(root, id);
            if (group_payment == null) {
                break missingId;
            }

            id = 2131362292;
            LinearLayout group_download = ViewBindings.findChildViewById(root, id);
            if (group_download == null) {
                break missingId;
            }

            // The CustomVideoPlay found here becomes videoPlayer, which getPlayView also returns.
            id = 2131362421;
            CustomVideoPlay video_player = ViewBindings.findChildViewById(root, id);
            if (video_player == null) {
                break missingId;
            }

            id = 2131362492;
            ShapeableImageView cover_image = ViewBindings.findChildViewById(root, id);
            if (cover_image == null) {
                break missingId;
            }

            id = 2131362654;
            TextView price = ViewBindings.findChildViewById(root, id);
            if (price == null) {
                break missingId;
            }

            id = 2131362673;
            TextView tag = ViewBindings.findChildViewById(root, id);
            if (tag == null) {
                break missingId;
            }

            id = 2131362680;
            TextView desc = ViewBindings.findChildViewById(root, id);
            if (desc == null) {
                break missingId;
            }

            id = 2131362682;
            TextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = 2131362697;
            TextView share = ViewBindings.findChildViewById(root, id);
            if (share == null) {
                break missingId;
            }

            id = 2131362710;
            TextView payment_desc = ViewBindings.findChildViewById(root, id);
            if (payment_desc == null) {
                break missingId;
            }

            id = 2131362720;
            TextView txt_downloads = ViewBindings.findChildViewById(root, id);
            if (txt_downloads == null) {
                break missingId;
            }

            // Arguments follow the constructor's order: loading_anim, video_play, video_player,
            // cover_image, price, tag, desc, title.
            return new VideoDetailBinding(rootLayout, loading_anim, video_play, video_player, cover_image,
                    price, tag, desc, title);
        }
        // Only a break reaches this line. getResourceName turns the literal held in id into its
        // resource name for the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
