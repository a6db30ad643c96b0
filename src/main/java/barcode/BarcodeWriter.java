package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * Writes a text as a barcode of the given format.
 */
public interface BarcodeWriter {
    BitMatrix g(String contents, BarcodeFormat format) throws WriterException;
}
