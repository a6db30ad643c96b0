package net.synovel;

import checks.NullChecks;

import kotlinx.serialization.SerialFormat;

import kotlinx.serialization.json.Json;

/**
 * Only a Json is accepted, so the converters' casts to Json hold.
 */
public final class SerializationFormat {
    public final SerialFormat format;

    public SerializationFormat(Json jsonFormat) {
        NullChecks.checkNotNullParameter(jsonFormat, "format");
        this.format = jsonFormat;
    }
}
