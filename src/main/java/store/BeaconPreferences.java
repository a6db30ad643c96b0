package store;

import android.content.SharedPreferences;

import limits.AttributeLimits;

/** The help's stored settings and user data as its public entry point (BeaconApi) reads and writes them; SdkSettings is the one kind. */
public abstract class BeaconPreferences {
    public final SharedPreferences prefs;
    /** The user attributes' check; no length limit is set. */
    public final UserAttributeValidator attributeValidator = new UserAttributeValidator(new AttributeLimits(null));

    protected BeaconPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public abstract String getBeaconId();

    /** Stores value under key, or removes key for a null value. */
    public abstract void managePrefs(String key, String value);

    public abstract void setSignature(String signature);

    public abstract void setEmail(String email);
}
