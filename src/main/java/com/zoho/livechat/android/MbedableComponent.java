package com.zoho.livechat.android;

/** Parts of the live chat that an app can switch per screen. */
public enum MbedableComponent {
    CHAT
}
