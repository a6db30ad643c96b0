package utils;

import java.util.HashMap;
import java.util.List;

import pro.ProFeature;

/**
 * Small builders the ad module's screens share: a feature line of the pro table, a one-entry map of
 * event parameters.
 */
public final class StringUtils {
    public static void addFeature(String name, boolean free, List<ProFeature> features) {
        features.add(new ProFeature(name, free));
    }

    public static HashMap<String, String> createMap(String key, String value) {
        HashMap<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
