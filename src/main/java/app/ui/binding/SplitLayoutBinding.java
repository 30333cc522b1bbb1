package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds a two-column layout with a Lottie animation and a status text.
 */
public final class SplitLayoutBinding
implements ViewBinding {
    public final LottieAnimationView animationView;
    public final ConstraintLayout contentLayout;
    public final LinearLayout leftColumn;
    public final ConstraintLayout rootLayout;
    public final LinearLayout rightColumn;
    public final TextView statusText;

    /**
     * Root and content layout are both ConstraintLayouts; the first argument is the root returned
     * by getRoot.
     */
    public SplitLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.rootLayout = constraintLayout;
        this.contentLayout = constraintLayout2;
        this.animationView = lottieAnimationView;
        this.leftColumn = linearLayout;
        this.rightColumn = linearLayout2;
        this.statusText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
