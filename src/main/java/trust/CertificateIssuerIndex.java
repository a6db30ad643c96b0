/*
 * Finds the CA certificate that issued a given certificate. The constructor groups the CA
 * certificates by subject principal in a LinkedHashMap of LinkedHashSets, keeping first-seen
 * order. findIssuer narrows the candidates by the certificate's issuer principal and then checks
 * the signature against each one. Two indexes are equal when their maps are equal.
 */
package trust;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

public final class CertificateIssuerIndex implements IssuerLookup {
    public final LinkedHashMap<X500Principal, Set<X509Certificate>> issuers;

    public CertificateIssuerIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            // CAs that share a subject land in the same set; adding the same certificate twice
            // keeps one copy.
            Object linkedHashSet = linkedHashMap.get(subjectX500Principal);
            if (linkedHashSet == null) {
                linkedHashSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, linkedHashSet);
            }
            ((Set) linkedHashSet).add(caCert);
        }
        this.issuers = linkedHashMap;
    }

    @Override
    public final X509Certificate findIssuer(X509Certificate cert) {
        Object obj;
        Intrinsics.checkNotNullParameter(cert, "cert");
        X500Principal issuerX500Principal = cert.getIssuerX500Principal();
        Set<X509Certificate> set = this.issuers.get(issuerX500Principal);
        // No CA has a subject matching the issuer name, so there is nothing to try.
        if (set == null) {
            return null;
        }
        // The issuer is the first CA with that subject whose public key verifies the certificate
        Iterator<X509Certificate> it2 = set.iterator();
        while (true) {
            if (!it2.hasNext()) {
                obj = null;
                break;
            }
            obj = it2.next();
            X509Certificate x509Certificate = (X509Certificate) obj;
            boolean verified = false;
            try {
                // verify throws when the key does not match the signature or cannot be used; any
                // such exception just moves on to the next candidate.
                cert.verify(x509Certificate.getPublicKey());
                verified = true;
            } catch (Exception unused) {
            }
            if (verified) {
                break;
            }
        }
        // Example: two CAs share the issuer name and only the second one's key signed cert. The
        // first fails verify, the second breaks the loop and is returned. If none verify, obj ends
        // as null.
        return (X509Certificate) obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateIssuerIndex) && Intrinsics.areEqual(((CertificateIssuerIndex) obj).issuers, this.issuers));
    }

    @Override
    public final int hashCode() {
        return this.issuers.hashCode();
    }
}
