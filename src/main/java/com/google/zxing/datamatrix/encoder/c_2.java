package com.google.zxing.datamatrix.encoder;

/**
 * The Data Matrix encoder's state: the message (a), the codewords written so far (c), the position
 * in the message (d), the encodation the next encoder takes over with (e), the symbol the codewords
 * fit into (f) and the characters left at the end for the macro trailer (g).
 */
public final class c_2 {
    public final String a;
    public final StringBuilder c;
    public int d;
    public int e;
    public Symbol f;
    public int g;

    public c_2(String message) {
        this.a = message;
        this.c = new StringBuilder(message.length());
        this.e = -1;
    }

    /** The number of codewords written. */
    public int a() {
        return c.length();
    }

    /** The character at the position. */
    public char b() {
        return a.charAt(d);
    }

    /** Whether characters are left before the ones kept for the end. */
    public boolean c() {
        return d < a.length() - g;
    }

    /** Picks the smallest symbol that holds the given number of codewords, if the current one doesn't. */
    public void d(int codewords) {
        if (f == null || codewords > f.b) {
            SymbolInfo info = SymbolInfo.lookup(codewords, SymbolShapeHint.FORCE_NONE, null, null, true);
            f = new Symbol(info, info.getDataCapacity());
        }
    }

    /** Writes one codeword. */
    public void e(char codeword) {
        c.append(codeword);
    }

    /** zxing's look-ahead: the encodation that suits the message from the given position on. */
    public static int lookAheadTest(CharSequence message, int start, int currentMode) {
        return HighLevelEncoder.lookAheadTest(message, start, currentMode);
    }

    /** A symbol size and the number of data codewords it holds (b). */
    public static final class Symbol {
        public final SymbolInfo info;
        public final int b;

        public Symbol(SymbolInfo info, int b) {
            this.info = info;
            this.b = b;
        }
    }
}
