package tls.platform;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Shared single instance. The class declares no fields, so one instance serves every caller.
     */
    public static final PermissiveHostnameVerifier instance = new PermissiveHostnameVerifier();
}
