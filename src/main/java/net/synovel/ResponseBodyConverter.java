package net.synovel;

import checks.NullChecks;

import com.google.gson.f_2;
import com.google.gson.stream.JsonToken;

import http.BodyConverter;

import io.Loader;
import io.Serializer;

import java.io.IOException;
import java.io.Reader;

import parsing.JsonInput;

import serialization.JsonFormat;

import web.ResponseContent;

/**
 * Mode 0 comes from the Serializer/SerializationFormat constructor and mode 1 from the other.
 * decoder and serializer hold different types in each mode.
 */
public final class ResponseBodyConverter implements BodyConverter {
    public final int mode;
    public final Object decoder;
    public final Object serializer;

    public ResponseBodyConverter(Serializer deserializer, SerializationFormat serializationFormat) {
        this.mode = 0;
        NullChecks.checkNotNullParameter(serializationFormat, "serializer");
        this.decoder = deserializer;
        this.serializer = serializationFormat;
    }

    public final Object convertBody(ResponseContent responseContent) throws IOException {
        switch (this.mode) {
            case 0:
                NullChecks.checkNotNullParameter(responseContent, "value");
                SerializationFormat serializationFormat = (SerializationFormat) this.serializer;
                // The Serializer passed in must also be a Loader, or this cast fails.
                Loader loader = (Loader) this.decoder;
                serializationFormat.getClass();
                NullChecks.checkNotNullParameter(loader, "loader");
                // The whole body is read into a String before decoding.
                String string = responseContent.string();
                NullChecks.checkNotNullExpressionValue(string, "body.string()");
                return ((JsonFormat) serializationFormat.format).decodeFromString(loader, string);
            default:
                f_2 gson = (f_2) this.decoder;
                Reader charStream = responseContent.charStream();
                gson.getClass();
                JsonInput jsonInput = new JsonInput(charStream);
                jsonInput.lenient = gson.k;
                try {
                    Object b = ((com.google.gson.r_2) this.serializer).b(jsonInput);
                    // Trailing content after the first value is rejected rather than ignored.
                    if (jsonInput.peek() == JsonToken.END_DOCUMENT) {
                        return b;
                    }
                    throw new com.google.gson.l_2("JSON document was not fully consumed.");
                } finally {
                    responseContent.close();
                }
        }
    }

    @Override // http.BodyConverter
    public final Object convert(Object obj) throws IOException {
        // Both modes take the same path; convertBody does the mode dispatch.
        switch (this.mode) {
            case 0:
                return convertBody((ResponseContent) obj);
            default:
                return convertBody((ResponseContent) obj);
        }
    }

    public ResponseBodyConverter(f_2 gson, com.google.gson.r_2 typeAdapter) {
        this.mode = 1;
        this.decoder = gson;
        this.serializer = typeAdapter;
    }
}
