package com.zoho.livechat.android.constants;

/** The data centers a live chat app key can name. */
public final class UrlUtil {
    public enum DataCenter {
        US, EU, CN, IN, AU, JP
    }

    private UrlUtil() {
    }
}
