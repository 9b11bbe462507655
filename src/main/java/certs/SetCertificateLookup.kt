package certs

import android.net.http.SslCertificate
import java.security.cert.X509Certificate

class SetCertificateLookup(private val certificates: Set<CertificateInfo>) : CertificateLookup {

    /**
     * Finds the first certificate with a matching "CN".
     *
     * Multiple certificates can have the same CN,
     * and this method simply selects the first one if many.
     *
     * @param issuerName to find certificate by.
     * @return certificate info or null.
     */
    override fun find(issuerName: String): CertificateInfo? {
        // Set iteration order decides which duplicate CN wins; the sequence stops scanning at the
        // first match.
        return certificates
            .asSequence()
            .firstOrNull { info ->
                val cert = info.certificate as X509Certificate
                // Matches the subject (issued-to) CN exactly, case-sensitive; a non-X509 entry
                // throws above.
                SslCertificate(cert).issuedTo.cName == issuerName
            }
    }

}
