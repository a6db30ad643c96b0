// Stand-in for the AppMetrica analytics SDK (not served): the user profiles it is sent are kept in memory.
package com.yandex.metrica;

import java.util.ArrayList;
import java.util.List;

import com.yandex.metrica.profile.UserProfile;

public final class YandexMetrica {
    public static final List<UserProfile> profiles = new ArrayList<>();

    private YandexMetrica() {
    }

    public static synchronized void reportUserProfile(UserProfile profile) {
        profiles.add(profile);
    }
}
