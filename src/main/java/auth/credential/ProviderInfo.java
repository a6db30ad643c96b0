/*
 * Pairs a provider id with a claims map; both final, the map stored as passed.
 */
package auth.credential;

import java.util.Map;

public final class ProviderInfo {

    public final Map claims;
    public final String providerId;

    public ProviderInfo(String providerId, Map claims) {
        this.providerId = providerId;
        this.claims = claims;
    }
}
