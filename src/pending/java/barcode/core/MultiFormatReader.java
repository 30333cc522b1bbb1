package barcode.core;

import bitmap.BitmapInput;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import oned.LinearReader;

/**
 * Tries each configured reader in order and returns the first successful decode.
 */
final public class MultiFormatReader implements BarcodeReader {

	public static final BarcodeReader[] EMPTY_READERS = {};
	public BarcodeReader[] readers;
	public Map hints;

	public MultiFormatReader() {}

	/**
	 * Rebuilds the whole reader list on every call. Null hints select every reader.
	 */
	public void setHints(EnumMap hints) {
		this.hints = hints;

		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
		Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
		List<BarcodeReader> readers = new ArrayList<>();
		if (formats != null) {
			boolean hasOneDMore = formats.contains(BarcodeFormat.UPC_A)
					|| formats.contains(BarcodeFormat.UPC_E)
					|| formats.contains(BarcodeFormat.EAN_13)
					|| formats.contains(BarcodeFormat.EAN_8)
					|| formats.contains(BarcodeFormat.CODABAR)
					|| formats.contains(BarcodeFormat.CODE_39)
					|| formats.contains(BarcodeFormat.CODE_93)
					|| formats.contains(BarcodeFormat.CODE_128)
					|| formats.contains(BarcodeFormat.ITF)
					|| formats.contains(BarcodeFormat.RSS_14)
					|| formats.contains(BarcodeFormat.RSS_EXPANDED);
			// The 1D reader goes first normally and last under TRY_HARDER. List order is the order
			// decodes are attempted.
			if (hasOneDMore && !tryHarder) {
				readers.add(new LinearReader(hints, 0));
			}
			if (formats.contains(BarcodeFormat.QR_CODE)) {
				readers.add(new qrcode.QrReader());
			}
			if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
				readers.add(new datamatrix.DataMatrixReader());
			}
			if (formats.contains(BarcodeFormat.AZTEC)) {
				readers.add(new aztec.AztecReader());
			}
			if (formats.contains(BarcodeFormat.PDF_417)) {
				readers.add(new pdf417.Pdf417Reader());
			}
			if (formats.contains(BarcodeFormat.MAXICODE)) {
				readers.add(new maxicode.MaxiCodeReader());
			}
			if (hasOneDMore && tryHarder) {
				readers.add(new LinearReader(hints, 0));
			}
		}
		// Also reached when formats names only types with no reader here, so the full set is used.
		if (readers.isEmpty()) {
			if (!tryHarder) {
				readers.add(new LinearReader(hints, 0));
			}
			readers.add(new qrcode.QrReader());
			readers.add(new datamatrix.DataMatrixReader());
			readers.add(new aztec.AztecReader());
			readers.add(new pdf417.Pdf417Reader());
			readers.add(new maxicode.MaxiCodeReader());
			if (tryHarder) {
				readers.add(new LinearReader(hints, 0));
			}
		}
		this.readers = readers.toArray(EMPTY_READERS);
	}


	@Override
	public Request decode(BitmapInput image) throws NotFoundException {
		// Clears hints left over from an earlier decode(image, hints) call.
		setHints(null);
		return decodeInternal(image);
	}


	@Override
	public Request decode(BitmapInput image, EnumMap hints) throws NotFoundException {
		setHints(hints);
		return decodeInternal(image);
	}


	public Request decodeInternal(BitmapInput image) throws NotFoundException {
		if (readers != null) {

			for (BarcodeReader reader : readers) {
				// An interrupted thread ends the search between readers with NotFoundException.
				if (Thread.currentThread().isInterrupted()) throw NotFoundException.getNotFoundInstance();
				try {
					// ReaderException covers the not-found, checksum and format failures, so the
					// loop moves on to the next reader.
					return reader.decode(image, (EnumMap) hints);
				} catch (ReaderException re) {
					// try the next reader
				}
			}

			// retry every reader on the inverted image
			if (hints != null && hints.containsKey(DecodeHintType.ALSO_INVERTED)) {
				// XOR with 0xFFFFFFFF flips all 32 bits of every matrix word in place, swapping
				// black and white.
				common.BitMatrix matrix = image.getBlackMatrix();
				final int[] arr = matrix.bits;
				for (int i = 0, len = arr.length; i < len; ++i)
					arr[i] = (arr[i] ^ 0xFFFFFFFF);
				for (BarcodeReader reader : readers) {
					if (Thread.currentThread().isInterrupted()) throw NotFoundException.getNotFoundInstance();
					try {
						return reader.decode(image, (EnumMap) hints);
					} catch (ReaderException re) {
						// try the next reader
					}
				}
			}
		}
		// Reached when readers is null, or when no reader succeeds on either pass.
		throw NotFoundException.getNotFoundInstance();
	}

	@Override
	public void reset() {
		// Does nothing before the first decode, while readers is still null.
		if (readers != null)
			for (BarcodeReader reader : readers)
				reader.reset();
	}

}
