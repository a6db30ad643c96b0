// Stand-in for a sign-in UI provider configuration (sign-in SDK not here): the provider's id.
package signin;

public final class ProviderConfig {
    public final String providerId;

    public ProviderConfig(String providerId) {
        this.providerId = providerId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ProviderConfig && ((ProviderConfig) other).providerId.equals(providerId);
    }

    @Override
    public int hashCode() {
        return providerId.hashCode();
    }
}
