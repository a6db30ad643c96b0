package com.google.zxing.oned;

import barcode.BarcodeWriter;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/**
 * The Codabar writer; zxing's own writer does the encoding.
 */
public final class b_2 implements BarcodeWriter {
    @Override
    public BitMatrix g(String contents, BarcodeFormat format) throws WriterException {
        return new CodaBarWriter().encode(contents, format, 0, 0);
    }
}
