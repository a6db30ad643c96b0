package holders;

import java.util.ArrayList;
import java.util.Arrays;

import remoteconfig.RemoteConfig;

/**
 * The languages the app offers (lower-case codes, as Locale reports them) and the shared remote
 * config instance the warm-up work fetches into.
 */
public final class LanguageList {
    public static ArrayList languages = new ArrayList<>(Arrays.asList("en", "hi", "ar", "es", "in", "de", "fr", "pt", "ja", "ko", "vi"));
    public static RemoteConfig remoteConfig;
}
