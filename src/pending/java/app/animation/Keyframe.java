/*
 * Describes one animated span: a start and end value over a frame range, eased by one interpolator
 * or by separate x and y interpolators, or held when none is set. getStartProgress and
 * getEndProgress turn the frames into fractions of the composition's frame range and cache them,
 * with Float.MIN_VALUE marking a value not yet computed. Without a composition a keyframe covers
 * the whole range from 0 to 1. The eight-argument constructor is the general form, and the others
 * fill in fixed defaults.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;
import values.FrameValue;

public class Keyframe {
    public final Composition composition;
    public final Object startValue;
    public Object endValue;
    public final float startFrame;
    public final Interpolator interpolator;
    
    public final Interpolator xInterpolator;
    
    public final Interpolator yInterpolator;
    
    /**
     * Null means the keyframe runs to the end of the composition, so getEndProgress then reports
     * 1.
     */
    public Float endFrame;
    /**
     * Float.MIN_VALUE marks a progress not yet computed; the getters fill these fields on first
     * use.
     */
    public float startProgress;
    public float endProgress;
    public float startValueFloat;
    public float endValueFloat;
    public int startValueInt;
    public int endValueInt;
    public PointF startValuePoint;
    public PointF endValuePoint;

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        startValueFloat = -3.9876458E6F;
        endValueFloat = -3.9876458E6F;
        startValueInt = 784923401;
        endValueInt = 784923401;
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        startValuePoint = null;
        endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Split-axis form: interpolator is null, so isHold is true only when both axis interpolators
     * are also null, and endFrame stays null.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame) {
        startValueFloat = -3.9876458E6F;
        endValueFloat = -3.9876458E6F;
        startValueInt = 784923401;
        endValueInt = 784923401;
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        startValuePoint = null;
        endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

  /**
   * Keyframe with no composition that spans every frame. All interpolators are null, so it is a
   * hold keyframe.
   */
  public Keyframe(FrameValue startValue, FrameValue endValue) {
    this(null, startValue, endValue, null, null, null, Float.MIN_VALUE, Float.MAX_VALUE);
  }

    public final float getStartProgress() {
        if (composition == null) {
            return 0.0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: composition frames 0 to 100 with startFrame 25 give 0.25, which is kept and
            // reused on later calls.
            startProgress = (startFrame - composition.startFrame) / (composition.endFrame - composition.startFrame);
        }
        return startProgress;
    }

    public final float getEndProgress() {
        if (composition == null) {
            return 1.0f;
        }
        // The cache is filled only once, so endFrame must be set before the first call; a later
        // change is not picked up.
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1.0f;
            } else {
                // Example: composition 0 to 100 with frames 25 to 75 gives 0.25 plus 50/100, so
                // 0.75. The division runs in double before the result is narrowed back to float.
                endProgress = (float) (getStartProgress() + (double) (endFrame - startFrame) / (composition.endFrame - composition.startFrame));
            }
        }
        return endProgress;
    }

    public final boolean isHold() {
        // True only when all three interpolators are null. The single-interpolator constructor
        // leaves the axis ones null, and the split-axis one leaves interpolator null.
        return this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null;
    }

  public final String toString() {
      return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + "}";
  }

    public Keyframe(Composition composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator xInterpolator, Interpolator yInterpolator, float startFrame, Float endFrame) {
        startValueFloat = -3.9876458E6F;
        endValueFloat = -3.9876458E6F;
        startValueInt = 784923401;
        endValueInt = 784923401;
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        startValuePoint = null;
        endValuePoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Constant keyframe: start and end share one value and there is no composition. With no
     * interpolators, isHold is true.
     */
    public Keyframe(Object startValue) {
        startValueFloat = -3.9876458E6F;
        endValueFloat = -3.9876458E6F;
        startValueInt = 784923401;
        endValueInt = 784923401;
        startProgress = Float.MIN_VALUE;
        endProgress = Float.MIN_VALUE;
        startValuePoint = null;
        endValuePoint = null;
        this.composition = null;
        this.startValue = startValue;
        this.endValue = startValue;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }
}
