/*
 * Turns an OkHttp ResponseBody into a value with one of two decoders: a kotlinx.serialization Json
 * with a deserializer, or a Gson instance with a TypeAdapter. convert delegates to convertBody,
 * which branches on mode. Each constructor sets mode together with the matching decoder and
 * serializer objects, and all three fields are final.
 */
package net.synovel;

import checks.NullChecks;

import com.google.gson.Gson;
import com.google.gson.stream.JsonToken;

import retrofit2.Converter;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;

import java.io.IOException;
import java.io.Reader;

import com.google.gson.stream.JsonReader;

import kotlinx.serialization.json.Json;

import okhttp3.ResponseBody;

/**
 * Mode 0 comes from the KSerializer/SerializationFormat constructor and mode 1 from the other.
 * decoder and serializer hold different types in each mode.
 */
public final class ResponseBodyConverter implements Converter {
    public final int mode;
    public final Object decoder;
    public final Object serializer;

    public ResponseBodyConverter(KSerializer deserializer, SerializationFormat serializationFormat) {
        this.mode = 0;
        NullChecks.checkNotNullParameter(serializationFormat, "serializer");
        this.decoder = deserializer;
        this.serializer = serializationFormat;
    }

    public final Object convertBody(ResponseBody responseContent) throws IOException {
        switch (this.mode) {
            case 0:
                NullChecks.checkNotNullParameter(responseContent, "value");
                SerializationFormat serializationFormat = (SerializationFormat) this.serializer;
                // The KSerializer passed in must also be a DeserializationStrategy, or this cast fails.
                DeserializationStrategy loader = (DeserializationStrategy) this.decoder;
                serializationFormat.getClass();
                NullChecks.checkNotNullParameter(loader, "loader");
                // string() reads the whole body into memory and closes it, so this branch has no
                // finally block.
                String string = responseContent.string();
                NullChecks.checkNotNullExpressionValue(string, "body.string()");
                // The text must be one complete value matching loader, or decodeFromString throws.
                return ((Json) serializationFormat.format).decodeFromString(loader, string);
            default:
                Gson gson = (Gson) this.decoder;
                Reader charStream = responseContent.charStream();
                gson.getClass();
                // The reader takes its leniency and other settings from this Gson instance.
                JsonReader jsonInput = gson.newJsonReader(charStream);
                try {
                    Object b = ((com.google.gson.TypeAdapter) this.serializer).read(jsonInput);
                    // Requires the reader to be exhausted: a body holding one value followed by
                    // anything else is rejected rather than returning only the first value.
                    if (jsonInput.peek() == JsonToken.END_DOCUMENT) {
                        return b;
                    }
                    throw new com.google.gson.JsonIOException("JSON document was not fully consumed.");
                } finally {
                    // Runs on success and on any exception, so the body is released even when
                    // reading or the trailing check fails.
                    responseContent.close();
                }
        }
    }

    @Override // retrofit2.Converter
    public final Object convert(Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                return convertBody((ResponseBody) obj);
            default:
                return convertBody((ResponseBody) obj);
        }
    }

    public ResponseBodyConverter(Gson gson, com.google.gson.TypeAdapter typeAdapter) {
        this.mode = 1;
        this.decoder = gson;
        this.serializer = typeAdapter;
    }
}
