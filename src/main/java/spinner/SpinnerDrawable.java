/*
 * Draws a loading spinner of twelve bars around the center and turns it in 30-degree ticks. A
 * ValueAnimator, attached by start and detached by stop, drives onAnimationUpdate, which snaps the
 * animated value to a tick, stores it in angle and asks for a redraw. draw rebuilds the one shared
 * bar path only when the bounds size changes, then stamps it twelve times at rising opacity.
 */
package spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    private static final int SEGMENT = 12;
    /**
     * 360 / 12 gives 30 degrees between neighbouring bars.
     */
    private static final int DEGREES_PER_TICK = 360 / SEGMENT;
    private static final int DURATION = 10000;
    public final Path path = new Path();
    /**
     * Bounds size the path was last built for; starting at 0 makes the first non-empty bounds
     * trigger a build.
     */
    public int w = 0;
    public int h = 0;
    public final ValueAnimator animator;
    public int angle = 0;

    public SpinnerDrawable() {
        // Counts from 30 to 3600 over 10 s, ten turns per cycle or about one turn per second; the
        // null interpolator below makes the count linear.
        animator = ValueAnimator.ofInt(DEGREES_PER_TICK, 360 * 10);
        animator.setDuration(DURATION);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width(), height = bounds.height();
        // Bar radius is a 22nd of the width, at least 1; width 44 gives r 2 and a bar spanning x
        // 32 to 44.
        final float r = Math.max(1, width / 22f), centerY = height / 2f;
        // Rebuild the single bar (rounded at both ends, at the right edge) only when the size changes
        if (w != width || h != height) {
            path.reset();
            path.addCircle(width - r, centerY, r, Path.Direction.CW);
            path.addRect(width - 5 * r, centerY - r, width - r, centerY + r, Path.Direction.CW);
            path.addCircle(width - 5 * r, centerY, r, Path.Direction.CW);
            w = width;
            h = height;
        }
        canvas.save();
        final float centerX = width / 2f;
        // Rotations add up, so the first bar lands at angle + 30 and each next bar 30 degrees
        // further on.
        canvas.rotate(angle, centerX, centerY);
        for (int i = 0; i < SEGMENT; i++) {
            final Paint paint = this.paint;
            // Alpha rises by 17 per bar starting at 85, so later bars in the sweep are more
            // opaque; this replaces any alpha set through setAlpha.
            paint.setAlpha((5 + i) * 17);
            canvas.rotate(DEGREES_PER_TICK, centerX, centerY);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Integer division snaps the value, e.g. 95 / 30 * 30 gives 90.
        final int degrees = (Integer) animation.getAnimatedValue();
        // Snap to whole segment steps so the spinner ticks instead of rotating smoothly
        angle = degrees / DEGREES_PER_TICK * DEGREES_PER_TICK;
        invalidateSelf();
    }

    @Override
    public void start() {
        final ValueAnimator animator = this.animator;
        // The check keeps a second start call from adding this listener twice.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        final ValueAnimator animator = this.animator;
        if (animator.isRunning()) {
            // This also drops listeners added from outside; cancel leaves angle at its last tick,
            // so the last frame stays drawn.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
