/*
 * Gives a ShapeableImageView an outline that follows its shape appearance model, inset by its
 * padding. On each getOutline call the padded content box is rounded to whole pixels and set as
 * the bounds of a ShapeBackgroundDrawable built from that model. That drawable then writes its own
 * outline into the platform Outline.
 */
package shapeoutline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import shape.ShapeBackgroundDrawable;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    /**
     * Integer copy of destination, needed because Drawable.setBounds takes a Rect of ints.
     */
    public final Rect outlineRect = new Rect();
    // The view's content bounds (inside its padding) and the drawable made from its shape.
    public final RectF destination = new RectF();
    public ShapeBackgroundDrawable shadowDrawable;

    public ShapeOutlineProvider(final ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        // Reads the view stored at construction, not the view argument, so the outline always
        // comes from that one image view.
        final ShapeableImageView shapeableImageView = this.view;
        // With no shape model the outline is left as the caller passed it.
        if (shapeableImageView.getShapeAppearanceModel() == null) return;
        // Built once, on the first call that finds a model, and reused on every later call.
        if (this.shadowDrawable == null)
            this.shadowDrawable = new ShapeBackgroundDrawable(shapeableImageView.getShapeAppearanceModel());
        // For example, a 100x80 view with 8 px padding on every side gives the box 8, 8, 92, 72.
        destination.set(shapeableImageView.getPaddingLeft(), shapeableImageView.getPaddingTop(),
                shapeableImageView.getWidth() - shapeableImageView.getPaddingRight(),
                shapeableImageView.getHeight() - shapeableImageView.getPaddingBottom());
        destination.round(outlineRect);
        final ShapeBackgroundDrawable shapeBackgroundDrawable = this.shadowDrawable;
        shapeBackgroundDrawable.setBounds(outlineRect);
        shapeBackgroundDrawable.getOutline(outline);
    }
}
