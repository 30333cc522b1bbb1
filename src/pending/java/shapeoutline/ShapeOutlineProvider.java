package shapeoutline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import shape.ShapeBackgroundDrawable;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Builds a view's outline from its ShapeBackgroundDrawable, set to the bounds held in boO.
 */
public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView view;
    public final Rect outlineRect = new Rect();

    public ShapeOutlineProvider(final ShapeableImageView view) {
        this.view = view;
    }

    @Override
    public void getOutline(final View view, final Outline outline) {
        final ShapeableImageView shapeableImageView = this.view;
        // With no bdzOboOb the outline is left unchanged.
        if (shapeableImageView.bdzOboOb == null) return;
        // Created only once, then reused on every later call.
        if (shapeableImageView.ooOdbbdbz == null)
            shapeableImageView.ooOdbbdbz = new ShapeBackgroundDrawable(shapeableImageView.bdzOboOb);
        // outlineRect is reused, so each call overwrites it.
        shapeableImageView.boO.round(outlineRect);
        final ShapeBackgroundDrawable shapeBackgroundDrawable = shapeableImageView.ooOdbbdbz;
        shapeBackgroundDrawable.setBounds(outlineRect);
        shapeBackgroundDrawable.getOutline(outline);
    }
}
