package tls.platform;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class PermissiveHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * Shared single instance. The class declares no fields, so one instance serves every caller.
     */
    public static final PermissiveHostnameVerifier instance = new PermissiveHostnameVerifier();

    /** Accepts every host name: the platform's own verifier checks it. */
    @Override
    public final boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
