package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of a video player layout; the root is a ConstraintLayout containing a media3
 * PlayerView.
 */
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
     * The cover image comes before the back button here, so swapping those two arguments
     * type-checks but binds the wrong views.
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
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
