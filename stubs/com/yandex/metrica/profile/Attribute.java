// Stand-in for AppMetrica's profile attributes (not served): a custom string attribute by key.
package com.yandex.metrica.profile;

public final class Attribute {
    public final String key;

    private Attribute(String key) {
        this.key = key;
    }

    public static Attribute customString(String key) {
        return new Attribute(key);
    }

    public UserProfileUpdate withValue(String value) {
        return new UserProfileUpdate(key, value);
    }
}
