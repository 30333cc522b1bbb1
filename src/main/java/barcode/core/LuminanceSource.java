/*
 * Base for grayscale sources: width and height are fixed at construction, and subclasses supply
 * row and full-matrix access. Rotation is unsupported unless a subclass overrides both rotation
 * methods.
 */
package barcode.core;

abstract public class LuminanceSource {

	final public int width;
	final public int height;

	public LuminanceSource(int width, int height){
		this.width = width;
		this.height = height;
	}

	abstract public byte[] getRow(int y, byte[] row);

	abstract public byte[] getMatrix();

	public boolean isRotateSupported() {
		return false;
	}

	public LuminanceSource rotateCounterClockwise() {
		throw new UnsupportedOperationException(
				"This luminance source does not support rotation by 90 degrees.");
	}

	@Override
	final public String toString() {
		int width = this.width;
		byte[] row = new byte[width];
		int height = this.height;
		// Each row takes width characters plus a newline, hence height times width plus one.
		StringBuilder result = new StringBuilder(height * (width + 1));
		for (int y = 0; y < height; y++) {
			row = getRow(y, row);
			for (int x = 0; x < width; x++) {
				int luminance = row[x] & 0xFF;
				char c;
				// Luminance maps to four characters: below 64 gives '#', below 128 gives '+',
				// below 192 gives '.', and the rest gives a space. For example, 100 prints '+'.
				if (luminance < 0x40) {
					c = '#';
				} else if (luminance < 0x80) {
					c = '+';
				} else if (luminance < 0xC0) {
					c = '.';
				} else {
					c = ' ';
				}
				result.append(c);
			}
			result.append('\n');
		}
		return result.toString();
	}
}
