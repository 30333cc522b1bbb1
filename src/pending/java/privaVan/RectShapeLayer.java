/*
 * Draws a layer as a solid rectangle of the layer's width and height, filled with its color or an
 * animated color. draw folds the color alpha, layer opacity and parent alpha into one paint alpha.
 * It applies an optional shadow and an animated color filter, then draws the rectangle's corners
 * mapped through the given matrix. setProperty installs or removes the color and filter animations
 * that draw reads, and computeBounds reports the mapped rectangle.
 */
package privaVan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import animation.ShadowConfig;

import app.animation.KeyframeEvaluator;

import render.OrderStatusViewHolder;
import render.OrderViewHolder;

import keyframe.CallbackAnimation;
import keyframe.PrivacyDialogBinding;

public final class RectShapeLayer extends BaseLayer {
    public final RectF bounds;
    public CallbackAnimation colorAnimator;
    public CallbackAnimation filterAnimator;
    public final LayerState layer;
    public final LayerPaint paint;
    public final Path path;
    /**
     * Reused buffer for the four corners as x,y pairs, so draw does not allocate on each call.
     */
    public final float[] points;

    public RectShapeLayer(OrderStatusViewHolder orderStatusViewHolder, LayerState layerState) {
        super(orderStatusViewHolder, layerState);
        this.bounds = new RectF();
        this.paint = new LayerPaint();
        this.points = new float[8];
        this.path = new Path();
        this.layer = layerState;
        this.paint.setAlpha(0);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(layerState.color);
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i, ShadowConfig shadowConfig) {
        LayerState layerState = this.layer;
        int alpha = Color.alpha(layerState.color);
        // This checks the static layer color, so a layer whose color has zero alpha is skipped
        // even when a color animation is set.
        if (alpha == 0) {
            return;
        }
        CallbackAnimation colorAnim = this.colorAnimator;
        Integer num = colorAnim == null ? null : (Integer) colorAnim.getValue();
        LayerPaint paint = this.paint;
        if (num != null) {
            paint.setColor(num.intValue());
        } else {
            paint.setColor(layerState.color);
        }
        // Combines the color's alpha, the layer opacity (percent) and the parent alpha
        PrivacyDialogBinding privacyDialogBinding = transform.opacity;
        // Example: color alpha 255, opacity 50 and parent alpha 255 give 1.0 * 50 / 100 * 1.0 *
        // 255 = 127.5, truncated to 127; a missing opacity counts as 100.
        int intValue = (int) (((((alpha / 255.0f) * (privacyDialogBinding == null ? 100 : ((Integer) privacyDialogBinding.getValue()).intValue())) / 100.0f) * (i / 255.0f)) * 255.0f);
        // setAlpha must come after setColor, because setColor also replaces the alpha with the
        // color's own.
        paint.setAlpha(intValue);
        if (shadowConfig != null) {
            if (Color.alpha(shadowConfig.shadowColor) > 0) {
                // Paint removes the shadow layer for a radius of 0, so the radius is kept at least
                // Float.MIN_VALUE to keep a shadow with no blur.
                float max = Math.max(shadowConfig.shadowRadius, Float.MIN_VALUE);
                paint.setShadowLayer(max, shadowConfig.shadowDx, shadowConfig.shadowDy, shadowConfig.shadowColor);
            } else {
                paint.clearShadowLayer();
            }
        } else {
            paint.clearShadowLayer();
        }
        CallbackAnimation filterAnim = this.filterAnimator;
        if (filterAnim != null) {
            paint.setColorFilter((ColorFilter) filterAnim.getValue());
        }
        if (intValue > 0) {
            float[] fArr = this.points;
            fArr[0] = 0.0f;
            fArr[1] = 0.0f;
            float f = layerState.width;
            fArr[2] = f;
            fArr[3] = 0.0f;
            fArr[4] = f;
            float f2 = layerState.height;
            fArr[5] = f2;
            fArr[6] = 0.0f;
            fArr[7] = f2;
            // Mapping the corners instead of drawing a RectF lets the matrix rotate or skew the
            // rectangle; the path joins the corners in order and closes.
            matrix.mapPoints(fArr);
            Path path = this.path;
            path.reset();
            path.moveTo(fArr[0], fArr[1]);
            path.lineTo(fArr[2], fArr[3]);
            path.lineTo(fArr[4], fArr[5]);
            path.lineTo(fArr[6], fArr[7]);
            path.lineTo(fArr[0], fArr[1]);
            path.close();
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean z) {
        super.computeBounds(rectF, matrix, z);
        RectF rectF2 = this.bounds;
        LayerState layerState = this.layer;
        // The local rectangle is mapped through boundsMatrix and replaces whatever the super call
        // wrote into rectF.
        rectF2.set(0.0f, 0.0f, layerState.width, layerState.height);
        boundsMatrix.mapRect(rectF2);
        rectF.set(rectF2);
    }

    @Override
    public final void setProperty(KeyframeEvaluator keyframeEvaluator, Object obj) {
        super.setProperty(keyframeEvaluator, obj);
        if (obj == OrderViewHolder.COLOR_FILTER) {
            if (keyframeEvaluator == null) {
                this.filterAnimator = null;
                return;
            } else {
                this.filterAnimator = new CallbackAnimation(keyframeEvaluator, null);
                return;
            }
        }
        // Identity comparison works here because Integer.valueOf caches small values, so a key
        // boxed from 1 is the same object.
        if (obj == Integer.valueOf(1)) {
            if (keyframeEvaluator == null) {
                this.colorAnimator = null;
                // Removing the color animation restores the static layer color at once, instead of
                // leaving the last animated value on the paint.
                this.paint.setColor(this.layer.color);
            } else {
                this.colorAnimator = new CallbackAnimation(keyframeEvaluator, null);
            }
        }
    }
}
