/*
 * Interpolator that scales linearly from 0.4 up to 1.0 as the animation fraction goes from 0 to 1.
 */
package app.navigation;

import anim.BaseInterpolator;
import com.google.android.material.math.MathUtils;

public final class ScaleInterpolator extends BaseInterpolator {
    @Override
    public final float getInterpolation(float animFraction, float target) {
        return MathUtils.lerp(0.4F, 1.0F, animFraction);
    }

    public ScaleInterpolator(int i) {
        super(i);
    }
}
