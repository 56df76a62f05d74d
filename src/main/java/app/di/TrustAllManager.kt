/*
 * Every method forwards to one platform default X509TrustManager, which is looked up on first use
 * and then reused; both branches of getAcceptedIssuers return its issuers.
 */
package app.di

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Checks certificates against the platform's trusted authorities
class TrustAllManager(val switchingField: Int) : X509TrustManager {

    /**
     * lazy is synchronized, so concurrent first calls build it once; if no X509TrustManager is
     * found, first() throws and the lookup runs again on the next access.
     */
    private val platformTrustManager: X509TrustManager by lazy {
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(x509CertificateArr: Array<X509Certificate>, str: String) {
        platformTrustManager.checkClientTrusted(x509CertificateArr, str)
    }

    /**
     * Returns normally only when the platform check passes; otherwise its CertificateException
     * propagates.
     */
    override fun checkServerTrusted(x509CertificateArr: Array<X509Certificate>, str: String) {
        platformTrustManager.checkServerTrusted(x509CertificateArr, str)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return when (switchingField) {
            0 -> platformTrustManager.acceptedIssuers
            else -> platformTrustManager.acceptedIssuers
        }
    }
}
