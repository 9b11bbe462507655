package app.certificates

import android.net.http.SslCertificate
import certs.CertificateLookup
import java.security.GeneralSecurityException

/** What the validator made of a server certificate that the WebView did not trust. */
sealed class CertificateResult {
    /** Issued by a certificate authority the app bundles. */
    object Trusted : CertificateResult()

    /** No bundled authority issued it. */
    object Unknown : CertificateResult()
}

/**
 * Trusts a certificate whose issuer is one of the certificate authorities the app bundles (found
 * by the issuer's CN) and whose signature that authority's key verifies.
 */
class CertificateValidator(private val lookup: CertificateLookup) {

    fun validate(certificate: SslCertificate): CertificateResult {
        val issuer = certificate.issuedBy?.cName ?: return CertificateResult.Unknown
        val authority = lookup.find(issuer) ?: return CertificateResult.Unknown
        val x509 = certificate.x509Certificate ?: return CertificateResult.Unknown
        return try {
            x509.checkValidity()
            x509.verify(authority.certificate.publicKey)
            CertificateResult.Trusted
        } catch (e: GeneralSecurityException) {
            CertificateResult.Unknown
        }
    }
}
