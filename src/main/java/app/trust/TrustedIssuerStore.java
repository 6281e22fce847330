/*
 * Index of CA certificates keyed by subject name, used to find which CA signed a given
 * certificate. The constructor groups certificates by subject principal in insertion order.
 * findByIssuerAndSignature looks up the group whose subject equals the certificate's issuer and
 * returns the first member whose public key verifies its signature, or null. Two stores are equal
 * when their maps are equal.
 */
package app.trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.tls.TrustRootIndex;

public final class TrustedIssuerStore implements TrustRootIndex
{
    public final Map<X500Principal, Set<X509Certificate>> issuerToCertificates;

    public TrustedIssuerStore(final X509Certificate... caCerts) {
        super();
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        // Insertion order is kept, so candidates sharing a subject are tried in the order passed.
        // A certificate passed twice is kept once when the set finds the two equal.
        final Map<X500Principal, Set<X509Certificate>> x500PrincipalSetMap = new LinkedHashMap<X500Principal, Set<X509Certificate>>();
        for (final X509Certificate caCert : caCerts) {
            final X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectX500Principal, "caCert.subjectX500Principal");
            Set<X509Certificate> set;
            if ((set = x500PrincipalSetMap.get(subjectX500Principal)) == null) {
                final LinkedHashSet value = new LinkedHashSet<X509Certificate>();
                x500PrincipalSetMap.put(subjectX500Principal, (Set<X509Certificate>)value);
                set = (Set<X509Certificate>)value;
            }
            set.add(caCert);
        }
        this.issuerToCertificates = x500PrincipalSetMap;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(final X509Certificate x509Certificate) {
        final X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        final Iterable<X509Certificate> iterable = this.issuerToCertificates.get(issuerX500Principal);
        if (iterable != null) {
            for (final X509Certificate next : iterable) {
                boolean b = false;
                try {
                    // verify throws when the key does not match the signature. Any exception, of
                    // whatever kind, counts as a mismatch, and the next candidate is tried.
                    x509Certificate.verify(next.getPublicKey());
                    b = true;
                }
                catch (Exception ex) {}
                if (b) {
                    return next;
                }
            }
        }
        // null when no CA has the issuer's name or none of them verifies the signature.
        return null;
    }
    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof TrustedIssuerStore && Intrinsics.areEqual(((TrustedIssuerStore)o).issuerToCertificates, this.issuerToCertificates));
    }

    @Override
    public int hashCode() {
        // Matches equals, which compares only the map.
        return this.issuerToCertificates.hashCode();
    }
}
