package certs

import java.security.cert.Certificate

/** A certificate authority the app bundles. */
data class CertificateInfo(val certificate: Certificate)

/** Finds a bundled certificate authority by name. */
interface CertificateLookup {
    fun find(issuerName: String): CertificateInfo?
}
