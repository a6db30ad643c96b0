package writers;

import barcode.BarcodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.qrcode.QRCodeWriter;

/**
 * The two-dimensional writers by kind: 25 QR code, 23 Data Matrix; zxing's own writers do the
 * encoding. The crash report settings also take one as their clock.
 */
public final class ModeWriter implements BarcodeWriter {
    private final int kind;

    public ModeWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix g(String contents, BarcodeFormat format) throws WriterException {
        switch (kind) {
            case 25:
                return new QRCodeWriter().encode(contents, format, 0, 0);
            default:
                return new DataMatrixWriter().encode(contents, format, 0, 0);
        }
    }
}
