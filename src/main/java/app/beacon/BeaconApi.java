/*
 * Gives static access to the SDK settings object and stores an identified user's details in its
 * preferences. identify2 first checks that the stored id is non-empty and that the email is
 * non-empty. It then writes the visitor flag, name and email, and finally company, job title and
 * avatar after validation. isValidAvatarUrl decides whether the avatar is kept or stored as null.
 * Every call goes through getInstance, which throws BeaconException while instance is null, and
 * casts the result to BeaconPreferences, so instance must be of that type.
 */
package app.beacon;

import com.melvinia.beacon.internal.core.model.SpecialUserAttributesCheckResult;

import limits.AttributeLimits;

import ja.AppUtils;

import store.BeaconPreferences;
import store.UserAttributeValidator;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Locale;
import java.util.regex.Matcher;

public abstract class BeaconApi {

    /**
     * Never assigned in this class; getInstance throws while it is still null.
     */
    public static SdkSettings instance;

    public static SdkSettings getInstance() {
        if (instance == null) {
            throw new BeaconException("Beacon not initialized. If you have disabled auto initialization via manifest meta data, ensure Beacon is manually init using Beacon.Builder().withContext(context)");
        }

        return instance;
    }

    /**
     * Throws BeaconException before writing anything when the id or the email is empty. The stored
     * email is read for the comparison below before setEmail overwrites it, so the signature is
     * cleared only when the email changes. For example, an old email A, a new email B and a stored
     * signature clear the signature, while calling again with A keeps it.
     */
    public static void identify2(String email, String name, String company, String jobTitle, String avatar) {

        // Check if Beacon has been initialised
        if (((BeaconPreferences) getInstance()).getBeaconId().isEmpty()) {
            throw new BeaconException("Beacon must be initialised, use Beacon.Builder()");
        }

        // An identified user needs a non-empty email; anonymous sessions use logout instead
        if (email == null || email.isEmpty()) {
            throw new BeaconException("identify() called with null or empty email. Call logout instead!");
        }

        // Mark the user as not being a visitor
        ((BeaconPreferences) getInstance()).prefs.edit().putBoolean("com.melvinia.beacon.IS_VISITOR", false).apply();

        ((BeaconPreferences) getInstance()).managePrefs("com.melvinia.beacon.NAME", name);

        // A stored signature is cleared when the stored email differs from the new one
        if (!kotlin.jvm.internal.Intrinsics.areEqual(AppUtils.getString(((BeaconPreferences) getInstance()).prefs, "com.melvinia.beacon.EMAIL"), email)
                && !AppUtils.getString(((BeaconPreferences) getInstance()).prefs, "com.melvinia.beacon.SIGNATURE").isEmpty()) {
            logging.LogTree logTree = logging.LogHolder.tree;
            Object[] elements = new Object[0];
            logTree.getClass();
            logging.LogTree.i(elements);

            ((BeaconPreferences) getInstance()).setSignature("");
        }
        ((BeaconPreferences) getInstance()).setEmail(email);

        // Set User Attribute Params
        UserAttributeValidator validator = ((BeaconPreferences) getInstance()).attributeValidator;
        // Company and job title go through the static validate, and its results are stored as
        // returned; the validator instance is read only for its length limit below.
        String validCompany = UserAttributeValidator.validate(company);
        String validJobTitle = UserAttributeValidator.validate(jobTitle);
        // A null avatar skips validation and is stored as null. A value longer than
        // limits.maxLength becomes null, so isValidAvatarUrl rejects it: with maxLength 10, a
        // 25-character URL is dropped. A null maxLength means no length cap.
        if (avatar != null) {
            AttributeLimits limits = validator.limits;
            Integer maxLength = (Integer) limits.maxLength;
            String candidate = avatar;
            if (maxLength != null && avatar.length() > maxLength) {
                candidate = null;
            }
            if (!isValidAvatarUrl(candidate)) {
                logging.LogTree logTree = logging.LogHolder.tree;
                Object[] elements = new Object[0];
                logTree.getClass();
                logging.LogTree.warn(elements);
                // A rejected avatar is logged as a warning and replaced by null instead of
                // throwing, so the other fields are still stored.
                avatar = null;
            }
        }
        SpecialUserAttributesCheckResult result = new SpecialUserAttributesCheckResult(validCompany, validJobTitle, avatar);
        ((BeaconPreferences) getInstance()).managePrefs("com.melvinia.beacon.COMPANY", result.getValidCompany());
        ((BeaconPreferences) getInstance()).managePrefs("com.melvinia.beacon.JOB_TITLE", result.getValidJobTitle());
        ((BeaconPreferences) getInstance()).managePrefs("com.melvinia.beacon.AVATAR", result.getValidAvatarURL());
    }

    // Checks scheme, authority, path and query of the URL against the shared URL validator's rules
    private static boolean isValidAvatarUrl(String value) {
        if (value == null) {
            return false;
        }
        op.g_2 urlValidator = op.g_2.j;
        URI uri;
        try {
            // Any string that java.net.URI cannot parse is rejected at once.
            uri = new URI(value);
        } catch (URISyntaxException e) {
            return false;
        }

        String scheme = uri.getScheme();
        // The scheme must be present and match op.g_2.e in full. Lowercased with the English
        // locale, it must also be in urlValidator.c, so HTTPS and https are looked up the same
        // way.
        boolean validScheme = scheme != null
                && op.g_2.e.matcher(scheme).matches()
                && urlValidator.c.contains(scheme.toLowerCase(Locale.ENGLISH));
        if (!validScheme) {
            return false;
        }

        String authority = uri.getRawAuthority();
        if ("file".equals(scheme) && (authority == null || "".equals(authority))) {
            return true;
        }
        // A file URL whose authority holds a colon is rejected.
        if ("file".equals(scheme) && authority != null && authority.contains(":")) {
            return false;
        }

        // Any other URL without an authority fails, since the host checks below need one.
        if (authority == null) {
            return false;
        }
        // After passing through op.c_2.e, the raw authority must match op.g_2.f in full. Group 1,
        // when present, is checked by op.e_2.d.b; otherwise group 2 must pass urlValidator.d.c or
        // op.e_2.d.a, and group 3 is read as the port.
        Matcher matcher = op.g_2.f.matcher(op.c_2.e(authority));
        if (!matcher.matches()) {
            return false;
        }
        String ipv6 = matcher.group(1);
        if (ipv6 != null) {
            if (!op.e_2.d.b(ipv6)) {
                return false;
            }
        } else {
            String host = matcher.group(2);
            if (!urlValidator.d.c(host) && !op.e_2.d.a(host)) {
                return false;
            }
            String port = matcher.group(3);
            // An empty or missing port is allowed. A number outside 0 to 65535, such as 70000,
            // fails, and so does text that parseInt cannot read, such as a value too large for an
            // int.
            if (port != null && port.length() > 0) {
                try {
                    int portNumber = Integer.parseInt(port);
                    if (portNumber < 0 || portNumber > 65535) {
                        return false;
                    }
                } catch (NumberFormatException e) {
                    return false;
                }
            }
        }
        String extra = matcher.group(4);
        // Group 4 must be absent or only whitespace.
        if (extra != null && extra.trim().length() > 0) {
            return false;
        }

        String path = uri.getRawPath();
        // The raw path must match op.g_2.g in full.
        if (path == null || !op.g_2.g.matcher(path).matches()) {
            return false;
        }
        try {
            // The path is normalized on a placeholder localhost URI to catch paths that climb
            // above the root. /a/../../b normalizes to /../b and is rejected, while /a/../b
            // becomes /b and passes. A path the constructor refuses also fails.
            String normalized = new URI(null, "localhost", path, null).normalize().getPath();
            if (normalized.startsWith("/../") || normalized.equals("/..")) {
                return false;
            }
        } catch (URISyntaxException e) {
            return false;
        }
        // Counts occurrences of // in the path. Each hit moves the index one past the hit's start,
        // so /// counts as two. Any count above zero rejects the URL, for example /a//b.
        int index = 0;
        int doubleSlashes = 0;
        while (index != -1) {
            index = path.indexOf("//", index);
            if (index > -1) {
                index++;
                doubleSlashes++;
            }
        }
        if (doubleSlashes > 0) {
            return false;
        }

        // A query, when present, must match op.g_2.h in full; the fragment is not checked.
        String query = uri.getRawQuery();
        if (query != null && !op.g_2.h.matcher(query).matches()) {
            return false;
        }
        uri.getRawFragment();
        return true;
    }

    /**
     * Returns false when the flag was never stored, and throws through getInstance while instance
     * is null.
     */
    public static Boolean areLogsEnabled() {
        return ((BeaconPreferences) getInstance()).prefs.getBoolean("com.melvinia.beacon.LOGS_ENABLED", false);
    }

}
