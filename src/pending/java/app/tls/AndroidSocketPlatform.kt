package app.tls

import android.annotation.SuppressLint
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.tls.adapter.AndroidCertificateChainCleaner
import app.tls.adapter.AndroidSocketAdapter
import app.tls.adapter.ConscryptSocketAdapter
import app.tls.adapter.FallbackSocketAdapter
import app.tls.adapter.PlatformSocketAdapter
import app.tls.adapter.ProviderSocketAdapter
import app.tls.cert.CertificateChainCleaner
import okhttp3.Protocol
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager

/** Android 10+ (API level 29+).  */
class AndroidSocketPlatform : Platform() {
  /**
   * Order matters: the first adapter that matches a socket handles it. listOfNotNull drops a null
   * from PlatformSocketAdapter, and unsupported adapters are filtered out.
   */
  private val trustManagers = listOfNotNull(
      PlatformSocketAdapter.buildIfSupported(),
      AndroidSocketAdapter(ProviderSocketAdapter.playProviderFactory),
      AndroidSocketAdapter(ConscryptSocketAdapter.factory),
      AndroidSocketAdapter(FallbackSocketAdapter.factory)
  ).filter { it.isSupported() }

  /**
   * Falls back to the superclass cleaner when the Android cleaner cannot be built.
   */
  override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
      AndroidCertificateChainCleaner.buildIfSupported(trustManager)
      ?: super.buildCertificateChainCleaner(trustManager)

  override fun configureTls(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    // When no adapter matches, TLS extensions are left unconfigured without an error.
    val socketAdapter = trustManagers.firstOrNull { it.matchesSocket(sslSocket) }
    socketAdapter?.configureTlsExtensions(sslSocket, hostname, protocols)
  }

  override fun getSelectedProtocol(sslSocket: SSLSocket): String? {
    val socketAdapter = trustManagers.firstOrNull { it.matchesSocket(sslSocket) }
    // Null when no adapter matches the socket.
    return socketAdapter?.getSelectedProtocol(sslSocket)
  }

  /**
   * buildIfSupported returns an instance only on SDK 29 or later, where this call exists.
   */
  @SuppressLint("NewApi")
  override fun isCleartextTrafficPermitted(hostname: String): Boolean {
    return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)
  }

  companion object {
    /**
     * Evaluated once, when the companion object is initialized.
     */
    val isSupported: Boolean = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    fun buildIfSupported(): Platform? {
      return if (!isSupported) null else AndroidSocketPlatform()
    }
  }
}
