package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

/**
 * Holds a row with an icon, two texts and two shaped buttons under a LinearLayout root.
 */
public final class ButtonBarBinding
implements ViewBinding {
    public final ImageView iconImage;
    public final ShapeTextView primaryButton;
    public final LinearLayout rootLayout;
    public final ShapeTextView secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Primary and secondary buttons share a type, so their order is only fixed by position.
     */
    public ButtonBarBinding(LinearLayout linearLayout, ImageView imageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.iconImage = imageView;
        this.primaryButton = shapeTextView;
        this.secondaryButton = shapeTextView2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
