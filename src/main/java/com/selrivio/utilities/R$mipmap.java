package com.selrivio.utilities;

/**
 * Identifier of the sole mipmap resource, with a private constructor that blocks instantiation.
 */
public final class R$mipmap {
    public static final int ic_close = 2131820545;

    private R$mipmap() {
    }
}
