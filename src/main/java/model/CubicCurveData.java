package model;

import android.graphics.PointF;

/** One cubic segment: two control points and its end point. */
public final class CubicCurveData {
    /**
     * The points are mutable and filled in place.
     */
    public final PointF controlPoint1 = new PointF();
    public final PointF controlPoint2 = new PointF();
    public final PointF endPoint = new PointF();
}
