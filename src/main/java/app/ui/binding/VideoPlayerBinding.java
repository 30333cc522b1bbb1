/*
 * Binds a video-player screen: a ConstraintLayout root with a media3 PlayerView, cover and back
 * images, a controls row holding a seek bar, and current-time and duration texts. bind requires
 * those seven children and passes them to the constructor. The constructor then looks up four more
 * views itself with findViewById: seekTimeText, seekTimePanel, progressBar and loadingView. Those
 * four are not checked, so each is null if the layout has no matching ID. inflate builds the
 * video_player layout and delegates to bind; getRoot and getContainer return the same root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.yang.lib_common.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class VideoPlayerBinding
implements ViewBinding {
    public final ImageView backButton;
    public final ImageView coverImage;
    public final TextView currentTimeText;
    public final TextView durationText;
    public final LinearLayout controlsLayout;
    public final AppCompatSeekBar seekBar;
    public final ConstraintLayout rootLayout;
    public final PlayerView playerView;
    /**
     * This field and the next three are filled by the constructor, not by bind, and are not
     * checked; any of them is null when the layout lacks its ID, so check for null before using
     * them.
     */
    public final TextView seekTimeText;
    public final LinearLayout seekTimePanel;
    public final ProgressBar progressBar;
    public final ProgressBar loadingView;

    /**
     * The eight parameters are the views bind checked; the remaining four fields are found inside
     * the constructor.
     */
    public VideoPlayerBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, AppCompatSeekBar appCompatSeekBar, PlayerView playerView, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.coverImage = imageView;
        this.backButton = imageView2;
        this.controlsLayout = linearLayout;
        this.seekBar = appCompatSeekBar;
        this.playerView = playerView;
        this.currentTimeText = textView;
        this.durationText = textView2;
        // findViewById searches the whole tree under the root, so these views may sit inside
        // nested layouts such as the controls row.
        this.seekTimeText = constraintLayout.findViewById(R.id.seekTimeText);
        this.seekTimePanel = constraintLayout.findViewById(R.id.seekTimePanel);
        this.progressBar = constraintLayout.findViewById(R.id.progressBar);
        this.loadingView = constraintLayout.findViewById(R.id.loadingView);
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    /** The player's root layout, which also holds views added over the video (e.g. a cover image). */
    public final ConstraintLayout getContainer() {
        return this.rootLayout;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching still gives the root parent-based layout params, and addView
        // below attaches it only on request.
        View root = inflater.inflate(R.layout.video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        // The seven required views are checked in this order, and the first one missing breaks out
        // to the throw.
        missingId: {
            id = R.id.coverImage;
            ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.backButton;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.controlsLayout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.seekBar;
            AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.currentTimeText;
            TextView currentTimeText = ViewBindings.findChildViewById(rootView, id);
            if (currentTimeText == null) {
                break missingId;
            }

            id = R.id.durationText;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException; this
            // same root is then searched for the four unchecked views.
            return new VideoPlayerBinding((ConstraintLayout) rootView, coverImage, backButton, controlsLayout, seekBar, playerView, currentTimeText, durationText);
        }
        // For example, if every view up to seekBar exists but playerView does not, id holds
        // R.id.playerView, and that name goes into the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
