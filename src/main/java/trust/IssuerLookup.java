package trust;

import java.security.cert.X509Certificate;

/**
 * Finds the trusted certificate that issued a certificate.
 */
public interface IssuerLookup {
    /** The issuer of the certificate among the trusted ones, or null. */
    X509Certificate findIssuer(X509Certificate cert);
}
