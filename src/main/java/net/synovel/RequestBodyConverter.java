package net.synovel;

import checks.NullChecks;

import http.BodyConverter;

import io.Saver;
import io.Serializer;

import serialization.JsonFormat;

import web.ContentType;
import web.RequestContent;

/**
 * Encodes an outgoing object to a JSON string and wraps it with the stored content type.
 */
public final class RequestBodyConverter implements BodyConverter {
    public final ContentType contentType;
    public final Saver saver;
    public final SerializationFormat serializer;

    public RequestBodyConverter(ContentType contentType, Serializer typeSerializer, SerializationFormat serializationFormat) {
        NullChecks.checkNotNullParameter(contentType, "contentType");
        NullChecks.checkNotNullParameter(serializationFormat, "serializer");
        this.contentType = contentType;
        // The Serializer from ConverterFactory is stored as the Saver used for encoding.
        this.saver = typeSerializer;
        this.serializer = serializationFormat;
    }

    @Override // http.BodyConverter
    public final Object convert(Object obj) {
        SerializationFormat serializationFormat = this.serializer;
        serializationFormat.getClass();
        ContentType type = this.contentType;
        NullChecks.checkNotNullParameter(type, "contentType");
        Saver saverValue = this.saver;
        NullChecks.checkNotNullParameter(saverValue, "saver");
        // The object is fully encoded to a String before the body is created.
        RequestContent create = RequestContent.create(type, ((JsonFormat) serializationFormat.format).encodeToString(saverValue, obj));
        NullChecks.checkNotNullExpressionValue(create, "RequestBody.create(contentType, string)");
        return create;
    }
}
