package com.melvinia.beacon.internal.core.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Cuts a long log message into lines the log takes whole; each continuation line starts with an
 * arrow. mask bit 1 takes the default line length (1000), bit 2 the default indent (0).
 */
public final class ArrowLogMessageWrapper {
    public final int maxLength;
    public final int indent;

    public ArrowLogMessageWrapper(int maxLength, int indent, int mask, Object marker) {
        this.maxLength = (mask & 1) != 0 ? 1000 : maxLength;
        this.indent = (mask & 2) != 0 ? 0 : indent;
    }

    public List<String> wrap(String message) {
        List<String> lines = new ArrayList<>();
        String pad = " ".repeat(indent);
        for (int start = 0; start < message.length(); start += maxLength) {
            String part = message.substring(start, Math.min(message.length(), start + maxLength));
            lines.add(start == 0 ? pad + part : pad + "\u2192 " + part);
        }
        if (lines.isEmpty()) lines.add(pad);
        return lines;
    }
}
