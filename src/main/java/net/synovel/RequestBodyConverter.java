/*
 * Turns one outgoing object into an OkHttp RequestBody. The stored SerializationStrategy encodes
 * the object to a JSON string with the format's Json, and the string is wrapped with the stored
 * contentType.
 */
package net.synovel;

import checks.NullChecks;

import retrofit2.Converter;

import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.KSerializer;

import kotlinx.serialization.json.Json;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class RequestBodyConverter implements Converter {
    public final MediaType contentType;
    public final SerializationStrategy saver;
    public final SerializationFormat serializer;

    public RequestBodyConverter(MediaType contentType, KSerializer typeSerializer, SerializationFormat serializationFormat) {
        NullChecks.checkNotNullParameter(contentType, "contentType");
        NullChecks.checkNotNullParameter(serializationFormat, "serializer");
        this.contentType = contentType;
        // The KSerializer from ConverterFactory is stored as the SerializationStrategy used for encoding.
        this.saver = typeSerializer;
        this.serializer = serializationFormat;
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) {
        SerializationFormat serializationFormat = this.serializer;
        // getClass() acts as a null check on the format holder.
        serializationFormat.getClass();
        MediaType type = this.contentType;
        NullChecks.checkNotNullParameter(type, "contentType");
        SerializationStrategy saverValue = this.saver;
        NullChecks.checkNotNullParameter(saverValue, "saver");
        // For a type with one Int field id set to 7, the body text is {"id":7}. OkHttp's string
        // overload uses UTF-8 when contentType names no charset, adding charset=utf-8 to the type.
        RequestBody create = RequestBody.create(type, ((Json) serializationFormat.format).encodeToString(saverValue, obj));
        NullChecks.checkNotNullExpressionValue(create, "RequestBody.create(contentType, string)");
        return create;
    }
}
