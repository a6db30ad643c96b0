package com.google.zxing.oned;

import barcode.BarcodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * The UPC/EAN writers by kind: 0 EAN-13, 1 EAN-8, 2 UPC-E; zxing's own writers do the encoding.
 */
public final class g_2 implements BarcodeWriter {
    private final int kind;

    public g_2(int kind) {
        this.kind = kind;
    }

    @Override
    public BitMatrix g(String contents, BarcodeFormat format) throws WriterException {
        switch (kind) {
            case 1:
                return new EAN8Writer().encode(contents, format, 0, 0);
            case 2:
                return new UPCEWriter().encode(contents, format, 0, 0);
            default:
                return new EAN13Writer().encode(contents, format, 0, 0);
        }
    }
}
