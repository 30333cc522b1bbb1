package animation;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Per-thread scratch object; the kind picks it: 0 a PathMeasure, 1 and 2 a Path, 3 four floats.
 */
public final class ThreadLocalPool extends ThreadLocal<Object> {
    public final int kind;

    public ThreadLocalPool(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // This runs once per thread, on its first get, so each thread reuses its own object and
        // never shares it.
        switch (kind) {
            case 0:
                return new PathMeasure();
            case 1:
            case 2:
                return new Path();
            // Any kind other than 0, 1 or 2 also gets four floats.
            default:
                return new float[4];
        }
    }
}
