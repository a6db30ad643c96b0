package app.ui5;

/**
 * Told by EventReceiver kind 0 that the broadcast it was registered for has come.
 */
public interface BroadcastCallback {
    void onBroadcast();
}
