/*
 * Receives the exception when a request handled by NetworkCallback kind 0 fails.
 */
package zoho.livechat.download;

public interface ErrorCallback {
    void onError(Exception exc);
}
