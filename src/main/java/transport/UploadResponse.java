package transport;

import java.net.URL;

/**
 * How an upload went: the HTTP code, where a redirect points, and how long to wait before the next.
 */
public final class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public UploadResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
