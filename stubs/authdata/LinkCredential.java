// Stand-in for a sign-in credential (Firebase Authentication not served): its provider.
package authdata;

public final class LinkCredential {
    public final String provider;

    public LinkCredential(String provider) {
        this.provider = provider;
    }
}
