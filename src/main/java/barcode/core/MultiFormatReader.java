/*
 * Combines zxing readers behind the app's BarcodeReader. setHints builds an ordered array of
 * adapted readers from the hints, and decodeInternal tries them in turn and returns the first
 * success as a Request. If all fail and the hints hold ALSO_INVERTED, the image's black matrix is
 * inverted in place and every reader is tried once more. Both decode overloads rebuild the list
 * first, so each call uses its own hints, and reset reaches whatever readers the last call built.
 */
package barcode.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import com.google.zxing.oned.MultiFormatOneDReader;

final public class MultiFormatReader implements BarcodeReader {

	/**
	 * Zero-length array given to toArray only so the result is typed BarcodeReader[].
	 */
	public static final BarcodeReader[] EMPTY_READERS = {};
	/**
	 * zxing core 3.4.1 has no ALSO_INVERTED hint (it came with 3.5.0), so it is looked up by name:
	 * null when the library lacks it, and then the inverted pass never runs.
	 */
	static final DecodeHintType ALSO_INVERTED = alsoInvertedHint();
	/**
	 * Null until the first setHints or decode call; decodeInternal and reset do nothing with it
	 * while it is null.
	 */
	public BarcodeReader[] readers;
	/**
	 * Stored as passed, null included, and handed to every reader in decodeInternal.
	 */
	public Map hints;

	public MultiFormatReader() {}

	public void setHints(EnumMap hints) {
		this.hints = hints;

		// Only the presence of the TRY_HARDER key matters, not its value. It moves the
		// one-dimensional reader from first place to last.
		boolean tryHarder = hints != null && hints.containsKey(DecodeHintType.TRY_HARDER);
		Collection formats = hints == null ? null : (Collection) hints.get(DecodeHintType.POSSIBLE_FORMATS);
		List<BarcodeReader> readers = new ArrayList<>();
		if (formats != null) {
			// Any one of these eleven linear formats adds a single MultiFormatOneDReader, which
			// receives the full hints.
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
			if (hasOneDMore && !tryHarder) {
				readers.add(adapt(new MultiFormatOneDReader(hints)));
			}
			if (formats.contains(BarcodeFormat.QR_CODE)) {
				readers.add(adapt(new com.google.zxing.qrcode.QRCodeReader()));
			}
			if (formats.contains(BarcodeFormat.DATA_MATRIX)) {
				readers.add(adapt(new com.google.zxing.datamatrix.DataMatrixReader()));
			}
			if (formats.contains(BarcodeFormat.AZTEC)) {
				readers.add(adapt(new com.google.zxing.aztec.AztecReader()));
			}
			if (formats.contains(BarcodeFormat.PDF_417)) {
				readers.add(adapt(new com.google.zxing.pdf417.PDF417Reader()));
			}
			if (formats.contains(BarcodeFormat.MAXICODE)) {
				readers.add(adapt(new com.google.zxing.maxicode.MaxiCodeReader()));
			}
			if (hasOneDMore && tryHarder) {
				readers.add(adapt(new MultiFormatOneDReader(hints)));
			}
		}
		// Also reached when POSSIBLE_FORMATS is empty or lists none of the formats checked above;
		// then every reader is added. Without TRY_HARDER the order is one-dimensional, QR, Data
		// Matrix, Aztec, PDF417, MaxiCode; with it, the one-dimensional reader moves to the end.
		if (readers.isEmpty()) {
			if (!tryHarder) {
				readers.add(adapt(new MultiFormatOneDReader(hints)));
			}
			readers.add(adapt(new com.google.zxing.qrcode.QRCodeReader()));
			readers.add(adapt(new com.google.zxing.datamatrix.DataMatrixReader()));
			readers.add(adapt(new com.google.zxing.aztec.AztecReader()));
			readers.add(adapt(new com.google.zxing.pdf417.PDF417Reader()));
			readers.add(adapt(new com.google.zxing.maxicode.MaxiCodeReader()));
			if (tryHarder) {
				readers.add(adapt(new MultiFormatOneDReader(hints)));
			}
		}
		this.readers = readers.toArray(EMPTY_READERS);
	}


	/**
	 * Calls setHints(null), so the readers become the full default list and earlier hints are
	 * dropped.
	 */
	@Override
	public Request decode(BinaryBitmap image) throws NotFoundException {
		setHints(null);
		return decodeInternal(image);
	}


	@Override
	public Request decode(BinaryBitmap image, EnumMap hints) throws NotFoundException {
		setHints(hints);
		return decodeInternal(image);
	}


	/**
	 * The first reader to return wins. ReaderException covers NotFoundException, ChecksumException
	 * and FormatException, so each of these moves on to the next reader, while other exceptions
	 * propagate.
	 */
	public Request decodeInternal(BinaryBitmap image) throws NotFoundException {
		if (readers != null) {

			for (BarcodeReader reader : readers) {
				// isInterrupted leaves the interrupt flag set, so the caller can still see it
				// after catching the NotFoundException.
				if (Thread.currentThread().isInterrupted()) throw NotFoundException.getNotFoundInstance();
				try {
					return reader.decode(image, (EnumMap) hints);
				} catch (ReaderException re) {
					// try the next reader
				}
			}

			// retry every reader on the inverted image
			if (hints != null && hints.containsKey(ALSO_INVERTED)) {
				// BinaryBitmap keeps the matrix it builds, so the flip changes what the second
				// pass and any later getBlackMatrix call on this image see.
				com.google.zxing.common.BitMatrix matrix = image.getBlackMatrix();
				// zxing's BitMatrix keeps its words private, so each row's words are flipped through
				// a BitArray copy and written back.
				for (int y = 0; y < matrix.getHeight(); y++) {
				com.google.zxing.common.BitArray row = matrix.getRow(y, null);
				final int[] arr = row.getBitArray();
				for (int i = 0, len = arr.length; i < len; ++i)
					arr[i] = (arr[i] ^ 0xFFFFFFFF);
				matrix.setRow(y, row);
				}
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
		// Reached when readers is null, when every reader fails, or when the inverted pass is
		// skipped or also fails.
		throw NotFoundException.getNotFoundInstance();
	}

	/**
	 * Scans the enum constants by name and returns null when none matches, where valueOf would
	 * throw.
	 */
	static DecodeHintType alsoInvertedHint() {
		for (DecodeHintType type : DecodeHintType.values()) {
			if (type.name().equals("ALSO_INVERTED")) return type;
		}
		return null;
	}

	/** Wraps one of zxing's readers so it answers with the app's Request. */
	static BarcodeReader adapt(final Reader reader) {
		return new BarcodeReader() {
			@Override
			public Request decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
				return toRequest(reader.decode(image));
			}

			@Override
			public Request decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException {
				return toRequest(reader.decode(image, hints));
			}

			@Override
			public void reset() {
				reader.reset();
			}
		};
	}

	/** Text, format, raw bytes and metadata of a zxing Result, the metadata keyed by the same names. */
	static Request toRequest(Result result) {
		// A null metadata map gives null options rather than an empty map.
		Map<ResultMetadataType, Object> metadata = result.getResultMetadata();
		Map<ResultMetadataKey, Object> options = null;
		if (metadata != null) {
			options = new EnumMap<>(ResultMetadataKey.class);
			for (Map.Entry<ResultMetadataType, Object> entry : metadata.entrySet()) {
				// valueOf throws IllegalArgumentException when ResultMetadataKey has no constant
				// with the zxing key's name.
				options.put(ResultMetadataKey.valueOf(entry.getKey().name()), entry.getValue());
			}
		}
		return new Request(result.getText(), result.getBarcodeFormat(), result.getRawBytes(), options);
	}

	/**
	 * Resets each reader from the last decode or setHints call; if readers is still null, this
	 * does nothing.
	 */
	@Override
	public void reset() {
		if (readers != null)
			for (BarcodeReader reader : readers)
				reader.reset();
	}

}
