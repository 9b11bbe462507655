package certs

import android.content.res.AssetManager
import java.security.cert.CertificateFactory

/** The folder of the app's assets that holds the certificate authorities it bundles (PEM or DER). */
private const val CERTIFICATES_FOLDER = "certificates"

/** The certificate authorities the app bundles, for SetCertificateLookup. */
fun bundledCertificates(assets: AssetManager): Set<CertificateInfo> {
    val factory = CertificateFactory.getInstance("X.509")
    return assets.list(CERTIFICATES_FOLDER).orEmpty().map { name ->
        assets.open("$CERTIFICATES_FOLDER/$name").use { CertificateInfo(factory.generateCertificate(it)) }
    }.toSet()
}
