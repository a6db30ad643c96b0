package com.zoho.livechat.android.listeners;

/**
 * Held by LauncherOverlayManager for the launcher's register callback; nothing in the app calls it yet.
 */
public interface RegisterListener {
}
