// Stand-in for the sign-in UI's Google provider builder (sign-in SDK not here).
package signin;

public final class ProviderBuilder {
    public ProviderConfig build() {
        return new ProviderConfig("google.com");
    }
}
