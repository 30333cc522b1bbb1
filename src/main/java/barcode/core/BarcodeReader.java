/*
 * Decoding contract that turns a zxing BinaryBitmap into an app Request, with or without an
 * EnumMap of hints. MultiFormatReader forwards reset to each of its readers.
 */
package barcode.core;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import java.util.EnumMap;

public interface BarcodeReader {

	Request decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException;

	Request decode(BinaryBitmap image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException;

	void reset();

}
