package net.synovel;

import checks.NullChecks;

import io.Format;

import serialization.JsonFormat;

/**
 * Only a JsonFormat is accepted, so the converters' casts to JsonFormat hold.
 */
public final class SerializationFormat {
    public final Format format;

    public SerializationFormat(JsonFormat jsonFormat) {
        NullChecks.checkNotNullParameter(jsonFormat, "format");
        this.format = jsonFormat;
    }
}
