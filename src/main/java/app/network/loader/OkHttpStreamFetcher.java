package app.network.loader;

import android.util.Log;

import app.loader.ImageUrl;

import calls.PendingCall;

import checks.Checks;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import errors.HttpStatusException;

import http.Call;
import http.CallFactory;
import http.HttpCallback;
import http.HttpClient;
import http.Request;
import http.RequestBuilder2;
import http.Response;
import http.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

import streams.SizedInputStream;

/**
 * Fetches one ImageUrl over HTTP and hands the body to Glide as an InputStream. One instance
 * serves a single load.
 */
public final class OkHttpStreamFetcher implements DataFetcher, HttpCallback {
    public final CallFactory client;
    public final ImageUrl glideUrl;
    public SizedInputStream stream;
    public ResponseBody responseBody;
    public DataFetcher.DataCallback callback;
    /**
     * Volatile because cancel can run on a different thread than loadData.
     */
    public volatile PendingCall call;

    public OkHttpStreamFetcher(CallFactory client, ImageUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    @Override
    public final void loadData(Priority priority, final DataFetcher.DataCallback callback) {
        RequestBuilder2 requestBuilder = new RequestBuilder2();
        requestBuilder.url(glideUrl.toUrlString());
        // Every header of the ImageUrl is copied onto the request in map order, with values cast
        // to String.
        for (Map.Entry headerEntry : (Set<Map.Entry>) glideUrl.headers.toMap().entrySet()) {
            String key = (String) headerEntry.getKey();
            requestBuilder.addHeader(key, (String) headerEntry.getValue());
        }
        Request request = requestBuilder.build();
        // Set before enqueue so the response callbacks, which can run on another thread, already
        // find it.
        this.callback = callback;

        // The client must be an HttpClient; any other CallFactory fails this cast.
        call = ((HttpClient) client).newCall(request);
        call.enqueue(this);
    }

    @Override
    public final void cleanup() {
        // The stream is closed before the body. An IOException from the stream is ignored so the
        // body still gets closed.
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
        PendingCall local = call;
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
        return DataSource.REMOTE;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("OkHttpFetcher", 3)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }

        callback.onLoadFailed(e);
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // Kept for error responses too, so cleanup closes it either way.
        responseBody = response.body;
        if (response.isSuccessful()) {
            Checks.checkNotNull(responseBody);
            long contentLength = responseBody.contentLength();
            stream = new SizedInputStream(responseBody.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            callback.onLoadFailed(new HttpStatusException(response.message, response.code, null));
        }
    }
}
