package store;

import limits.AttributeLimits;

/** Checks the user attributes the app sets (company, job title, avatar) before they are stored. */
public final class UserAttributeValidator {
    public final AttributeLimits limits;

    public UserAttributeValidator(AttributeLimits limits) {
        this.limits = limits;
    }

    /** The attribute trimmed; null for a missing or blank one, which is then removed. */
    public static String validate(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return value.trim();
    }
}
