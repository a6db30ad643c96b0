// Stand-in for an AppMetrica profile attribute update (not served): a key and its new value.
package com.yandex.metrica.profile;

public final class UserProfileUpdate {
    public final String key;
    public final String value;

    UserProfileUpdate(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
