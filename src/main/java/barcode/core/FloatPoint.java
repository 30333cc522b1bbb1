/*
 * Immutable 2-D float point with zxing's Euclidean distance, equality on exact coordinates and a
 * hash built from both coordinates' bit patterns.
 */
package barcode.core;

import com.google.zxing.common.detector.MathUtils;

public class FloatPoint {
	public final float x;
	public final float y;
	public FloatPoint(float x, float y){
		this.x = x;
		this.y = y;
	}

	public static float distance(FloatPoint a, FloatPoint b) {

		return MathUtils.distance(a.x, a.y, b.x, b.y);
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof FloatPoint) {
			FloatPoint otherPoint = (FloatPoint) other;
			return this.x == otherPoint.x && this.y == otherPoint.y;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		return 31 * Float.floatToIntBits(x) + Float.floatToIntBits(y);
	}

	/**
	 * A point at 1.5 and 2 prints as (1.5,2.0).
	 */
	@Override
	public final String toString() {
		return "(" + x + ',' + y + ')';
	}

}
