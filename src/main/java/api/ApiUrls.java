package api;

import java.net.URI;
import java.net.URLEncoder;

/**
 * The visitor chat server's addresses. The base URL is the system property "livechat.url" (the
 * local replacement's url()); images and downloads are served by the same server.
 */
public final class ApiUrls {
    private ApiUrls() {
    }

    public static String getBaseUrl() {
        String url = System.getProperty("livechat.url", "");
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    static String screenName() {
        return io.grpc.f_2.I() == null ? null : io.grpc.f_2.I().getString("screenname", null);
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    /** host[:port] of the base URL, for the Host header. */
    public static String getHost() {
        URI uri = URI.create(getBaseUrl());
        return uri.getPort() == -1 ? uri.getHost() : uri.getHost() + ":" + uri.getPort();
    }

    /** An agent's or a resource's image by its key. */
    public static String getImageUrl(String imageKey) {
        return getBaseUrl() + "/visitor/v2/" + screenName() + "/images/" + imageKey;
    }

    public static String getArticleSearchUrl(String query) {
        try {
            return getBaseUrl() + "/visitor/v2/" + screenName() + "/articles/search?query=" + URLEncoder.encode(query, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return getBaseUrl();
        }
    }
}
