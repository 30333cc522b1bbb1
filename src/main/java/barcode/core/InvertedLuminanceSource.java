/*
 * Wraps another LuminanceSource and reports each luminance as 255 minus the original, so dark
 * becomes light. Rotation is delegated, and the rotated source is wrapped again.
 */
package barcode.core;

final public class InvertedLuminanceSource extends LuminanceSource {

	public final LuminanceSource delegate;

	public InvertedLuminanceSource(LuminanceSource delegate) {
		super(delegate.width, delegate.height);
		this.delegate = delegate;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		row = delegate.getRow(y, row);
		for (int i = 0; i < width; i++) {
			// Masking with 0xFF reads the signed byte as 0 to 255: byte -1 is 255 and becomes 0,
			// and 48 becomes 207. The delegate's returned buffer is changed in place.
			row[i] = (byte) (255 - (row[i] & 0xFF));
		}
		return row;
	}

	@Override
	public byte[] getMatrix() {
		byte[] matrix = delegate.getMatrix();
		int length = width * height;
		// A new array is filled, so the delegate's matrix, which may be its backing array, stays
		// untouched.
		byte[] invertedMatrix = new byte[length];
		for (int i = 0; i < length; i++) {
			invertedMatrix[i] = (byte) (255 - (matrix[i] & 0xFF));
		}
		return invertedMatrix;
	}

	@Override
	public boolean isRotateSupported() {
		return delegate.isRotateSupported();
	}

	@Override
	public LuminanceSource rotateCounterClockwise() {
		return new InvertedLuminanceSource(delegate.rotateCounterClockwise());
	}

}
