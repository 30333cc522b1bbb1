/*
 * Exposes the top-left width-by-height region of a row-major luminance array whose full size is
 * dataWidth by dataHeight. Row y starts at y times dataWidth, so column 0 of the crop is column 0
 * of the data.
 */
package barcode.core;

final public class CroppedLuminanceSource extends LuminanceSource {
	public final byte[] pixels;
	public final int dataWidth;
	public final int dataHeight;

	public CroppedLuminanceSource(byte[] pixels, int dataWidth, int dataHeight, int width, int height) {
		super(width, height);

		// Only the size is checked; there is no offset, so any crop that fits starts at the
		// array's first pixel.
		if (width > dataWidth || height > dataHeight)
			throw new IllegalArgumentException("Crop rectangle does not fit within image data.");

		this.pixels = pixels;
		this.dataWidth = dataWidth;
		this.dataHeight = dataHeight;
	}

	@Override
	public byte[] getRow(int y, byte[] row) {
		if (y < 0 || y >= this.height)
			throw new IllegalArgumentException("Requested row is outside the image: " + y);
		// The caller's buffer is reused when it holds at least width bytes; otherwise a new one is
		// allocated and returned.
		if (row == null || row.length < width)
			row =  new byte[width];
		int offset = y * dataWidth;
		System.arraycopy(pixels, offset, row, 0, width);
		return row;
	}

	@Override
	public byte[] getMatrix() {
		final byte[] pixels = this.pixels;
		final int dataWidth = this.dataWidth;
		final int width = this.width;
		final int height = this.height;

		// At full size the backing array itself is returned, so writes to the result change this
		// source.
		if (width == dataWidth && height == dataHeight)
			return pixels;

		final int area = width * height;
		final byte[] matrix = new byte[area];
		int inputOffset = 0;

		// Equal widths make the crop rows contiguous, so one copy of the first width times height
		// bytes is enough.
		if (width == dataWidth) {
			System.arraycopy(pixels, inputOffset, matrix, 0, area);
			return matrix;
		}

		// Narrower crops copy row by row: with dataWidth 640 and width 480, row 2 is read from
		// offset 1280 and written at 960.
		for (int y = 0; y < height; y++) {
			int outputOffset = y * width;
			System.arraycopy(pixels, inputOffset, matrix, outputOffset, width);
			inputOffset += dataWidth;
		}
		return matrix;
	}
}
