package com.google.zxing.oned;

import barcode.BarcodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * The code writers by kind: 0 Code 128, 1 Code 39, 2 Code 93; zxing's own writers do the encoding.
 */
public final class d_2 implements BarcodeWriter {
    private final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix g(String contents, BarcodeFormat format) throws WriterException {
        switch (kind) {
            case 1:
                return new Code39Writer().encode(contents, format, 0, 0);
            case 2:
                return new Code93Writer().encode(contents, format, 0, 0);
            default:
                return new Code128Writer().encode(contents, format, 0, 0);
        }
    }
}
