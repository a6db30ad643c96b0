/*
 * Issues an asynchronous OkHttp request for a Glide load and reports the result to Glide's
 * callback. loadData stores the callback and enqueues the call with this object as the OkHttp
 * callback. onResponse or onFailure then passes a stream or an error on. cleanup closes what
 * onResponse opened, and cancel stops a call in flight.
 */
package app.network.loader;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches one GlideUrl over HTTP and hands the body to Glide as an InputStream. One instance
 * serves a single load.
 */
public final class OkHttpStreamFetcher implements DataFetcher, Callback {
    public final Call.Factory client;
    public final GlideUrl glideUrl;
    public InputStream stream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback callback;
    /**
     * Volatile because cancel may run on a different thread from the one that ran loadData.
     */
    public volatile Call call;

    public OkHttpStreamFetcher(Call.Factory client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(Priority priority, final DataFetcher.DataCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(glideUrl.toStringUrl());
        // Every header of the GlideUrl is copied onto the request in map order, with values cast
        // to String.
        for (Map.Entry headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = (String) headerEntry.getKey();
            requestBuilder.addHeader(key, (String) headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Stored before the call is enqueued so that a response arriving on another thread already
        // finds it.
        this.callback = callback;

        // The client must be an OkHttpClient; any other Call.Factory fails this cast.
        call = ((OkHttpClient) client).newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void cleanup() {
        // The stream is closed before its body, and an IOException from the stream is ignored so
        // that the body still gets closed.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            // no-op
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public final void cancel() {
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public final Class getDataClass() {
        return InputStream.class;
    }

    @Override
    public final DataSource getDataSource() {
        // REMOTE tells Glide the data came over the network, which its disk cache strategy takes
        // into account.
        return DataSource.REMOTE;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Level 3 is Log.DEBUG; the failure reaches Glide whether or not it is logged.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kept even for an unsuccessful response so that cleanup closes the body either way.
        responseBody = response.body();
        if (response.isSuccessful()) {
            Preconditions.checkNotNull(responseBody);
            // OkHttp reports -1 when the length is unknown; the wrapper lets Glide notice a body
            // that ends short of the reported length.
            long contentLength = responseBody.contentLength();
            stream = ContentLengthInputStream.obtain(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // Any status outside 200 to 299 reaches Glide as an HttpException carrying the status
            // message and code.
            callback.onLoadFailed(new HttpException(response.message(), response.code(), null));
        }
    }
}
