/*
 * Retrofit converter factory backed by kotlinx.serialization. For each request or response type it
 * looks up a KSerializer from the stored Json's serializers module. It wraps that serializer, with
 * the SerializationFormat, in a RequestBodyConverter or ResponseBodyConverter. Request bodies also
 * get the stored contentType.
 */
package net.synovel;

import checks.NullChecks;

import retrofit2.Converter;
import retrofit2.Retrofit;

import kotlinx.serialization.KSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlinx.serialization.json.Json;

import okhttp3.MediaType;

public final class ConverterFactory extends Converter.Factory {
    public final MediaType contentType;
    public final SerializationFormat serializer;

    public ConverterFactory(MediaType contentType, SerializationFormat serializationFormat) {
        this.contentType = contentType;
        this.serializer = serializationFormat;
    }

    @Override // retrofit2.Converter.Factory
    public final Converter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, Retrofit httpService) {
        NullChecks.checkNotNullParameter(type, "type");
        NullChecks.checkNotNullParameter(annotationArr2, "methodAnnotations");
        NullChecks.checkNotNullParameter(httpService, "retrofit");
        SerializationFormat serializationFormat = this.serializer;
        // getClass() here is a null check: a null serializer field throws NullPointerException
        // before the lookup.
        serializationFormat.getClass();
        // The lookup throws when neither the module nor the built-in serializers cover the type,
        // so an unsupported type fails when the converter is requested rather than during
        // encoding.
        KSerializer typeSerializer = kotlinx.serialization.SerializersKt.serializer(((Json) serializationFormat.format).getSerializersModule(), type);
        return new RequestBodyConverter(this.contentType, typeSerializer, serializationFormat);
    }

    @Override // retrofit2.Converter.Factory
    public final Converter responseBodyConverter(Type type, Annotation[] annotationArr, Retrofit httpService) {
        NullChecks.checkNotNullParameter(type, "type");
        NullChecks.checkNotNullParameter(annotationArr, "annotations");
        NullChecks.checkNotNullParameter(httpService, "retrofit");
        SerializationFormat serializationFormat = this.serializer;
        serializationFormat.getClass();
        KSerializer typeSerializer = kotlinx.serialization.SerializersKt.serializer(((Json) serializationFormat.format).getSerializersModule(), type);
        // The response side gets no content type; decoding reads the body text whatever its media
        // type.
        return new ResponseBodyConverter(typeSerializer, serializationFormat);
    }
}
