package barcode.core;

import bitmap.BitmapInput;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import java.util.EnumMap;

/**
 * Decoding failures are reported only through the three checked exceptions.
 */
public interface BarcodeReader {

	Request decode(BitmapInput image) throws NotFoundException, ChecksumException, FormatException;

	Request decode(BitmapInput image, EnumMap hints) throws NotFoundException, ChecksumException, FormatException;

	void reset();

}
