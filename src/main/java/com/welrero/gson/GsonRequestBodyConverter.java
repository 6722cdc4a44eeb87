/*
 * Serializes an outgoing request object to JSON and wraps the bytes as an OkHttp request body. The
 * Gson instance only configures the JsonWriter, while the type adapter does the actual encoding.
 * The text goes through a UTF-8 writer into an in-memory okio buffer.
 */
package com.welrero.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

/**
 * 请求参数结体转化类
 */
class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Sent as the body's content type, so its charset must stay in step with the encoder on the
     * next line.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset charset = Charset.forName("UTF-8");


    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), charset);
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the writer's buffered characters into the buffer; reading the buffer
        // before this would lose the tail of the JSON.
        jsonWriter.close();
        return RequestBody.create(mediaType, buffer.readByteString());
    }
}
