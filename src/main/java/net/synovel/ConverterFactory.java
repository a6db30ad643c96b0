package net.synovel;

import checks.NullChecks;

import http.BodyConverter;
import http.BodyConverterFactory;
import http.HttpService;

import io.Serializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import serialization.JsonFormat;

import web.ContentType;

/**
 * Builds JSON body converters for a fixed content type. A serializer is resolved from the format's
 * serializersModule for each requested type.
 */
public final class ConverterFactory extends BodyConverterFactory {
    public final ContentType contentType;
    public final SerializationFormat serializer;

    public ConverterFactory(ContentType contentType, SerializationFormat serializationFormat) {
        this.contentType = contentType;
        this.serializer = serializationFormat;
    }

    @Override // http.BodyConverterFactory
    public final BodyConverter requestBodyConverter(Type type, Annotation[] annotationArr, Annotation[] annotationArr2, HttpService httpService) {
        NullChecks.checkNotNullParameter(type, "type");
        NullChecks.checkNotNullParameter(annotationArr2, "methodAnnotations");
        NullChecks.checkNotNullParameter(httpService, "retrofit");
        SerializationFormat serializationFormat = this.serializer;
        serializationFormat.getClass();
        // The serializer is resolved anew on every call; nothing is cached per type.
        Serializer typeSerializer = io.grpc.internal.k_2.R(((JsonFormat) serializationFormat.format).serializersModule, type);
        // contentType is checked for null only when RequestBodyConverter is built.
        return new RequestBodyConverter(this.contentType, typeSerializer, serializationFormat);
    }

    @Override // http.BodyConverterFactory
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotationArr, HttpService httpService) {
        NullChecks.checkNotNullParameter(type, "type");
        NullChecks.checkNotNullParameter(annotationArr, "annotations");
        NullChecks.checkNotNullParameter(httpService, "retrofit");
        SerializationFormat serializationFormat = this.serializer;
        serializationFormat.getClass();
        // Response converters use mode 0, which decodes from the body string.
        Serializer typeSerializer = io.grpc.internal.k_2.R(((JsonFormat) serializationFormat.format).serializersModule, type);
        return new ResponseBodyConverter(typeSerializer, serializationFormat);
    }
}
