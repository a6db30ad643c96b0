/*
 * Filename filter whose rule depends on `filterType`. Type 0 accepts names starting with ".ae".
 * Type 1 accepts names starting with "event" that do not end in "_". Any other type accepts every
 * "event" name; for example "event0001_" passes type 2 but not type 1.
 */
package com.google.firebase.crashlytics.internal.common;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

import persistence.ReportPersistence;

public final class g_2 implements FilenameFilter {
    public final int filterType;

    public g_2(int filterType) {
        this.filterType = filterType;
    }

    @Override
    public final boolean accept(File file, String filename) {
        switch (this.filterType) {
            case 0:
                return filename.startsWith(".ae");
            case 1: {
                // static read kept for its class-initialisation side effect
                Charset charset = ReportPersistence.charset;
                return filename.startsWith("event") && !filename.endsWith("_");
            }
            default: {
                Charset charset = ReportPersistence.charset;
                return filename.startsWith("event");
            }
        }
    }
}
