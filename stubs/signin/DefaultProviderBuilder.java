// Stand-in for the sign-in UI's e-mail provider builder, its default provider (sign-in SDK not here).
package signin;

public final class DefaultProviderBuilder {
    public ProviderConfig build() {
        return new ProviderConfig("password");
    }
}
