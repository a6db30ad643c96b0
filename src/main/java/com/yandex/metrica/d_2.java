package com.yandex.metrica;

import com.google.firebase.crashlytics.internal.common.l_2;

/**
 * Takes the receiver that analytics events are forwarded to.
 */
public interface d_2 {
    void setListener(l_2 receiver);
}
