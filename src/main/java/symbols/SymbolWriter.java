package symbols;

import barcode.BarcodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.pdf417.PDF417Writer;

/**
 * The stacked and layered writers by kind: 25 PDF417, 23 Aztec; zxing's own writers do the
 * encoding.
 */
public final class SymbolWriter implements BarcodeWriter {
    private final int kind;

    public SymbolWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix g(String contents, BarcodeFormat format) throws WriterException {
        switch (kind) {
            case 25:
                return new PDF417Writer().encode(contents, format, 0, 0);
            default:
                return new AztecWriter().encode(contents, format, 0, 0);
        }
    }
}
