/*
 * Single-method callback that receives one FloatPoint and returns nothing.
 */
package barcode.core;

public interface PointCallback {
	void accept(FloatPoint p);
}
