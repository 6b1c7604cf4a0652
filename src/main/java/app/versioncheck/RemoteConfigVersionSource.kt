package app.versioncheck

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import version.model.VersionRequirements
import version.AppVersion
import version.AppVersionParser

/**
 * Reads version requirements from Firebase Remote Config, and the configuration decides which
 * remote keys are read at all.
 */
class RemoteConfigVersionSource(
  private val configuration: VersionCheckConfiguration
) : VersionRequirementsSource {

  /**
   * Resolved on first use, and the same instance both fetches and serves the values, so reads see
   * what fetchAndActivate activated.
   */
  private val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

  /**
   * Suspends until exactly one of the success, cancel or failure listeners resumes the
   * continuation.
   */
  override suspend fun fetch(): VersionRequirements = suspendCoroutine { continuation ->
    try {
      // Fetch and activation happen in one task, so on success the getString calls in
      // buildRequirements read the newly activated values.
      remoteConfig.fetchAndActivate()
        .addOnSuccessListener { continuation.resume(buildRequirements()) }
        .addOnCanceledListener { continuation.resumeWithException(Exception("Firebase remote config fetch was cancelled")) }
        .addOnFailureListener { continuation.resumeWithException(wrapFetchError(it)) }
    } catch (exception: Throwable) {
      // Covers only exceptions thrown while starting the fetch or adding listeners, and wraps them
      // like listener failures.
      throw wrapFetchError(exception)
    }
  }

  /**
   * A null key leaves that requirement null, and a minimum OS value that is not an integer also
   * becomes null.
   */
  private fun buildRequirements(): VersionRequirements =
    VersionRequirements(
      minimumOsVersion = configuration.minOsVersionKey?.let { remoteConfig.getString(it)?.toIntOrNull() },
      minimumRequiredAppVersion = configuration.minRequiredAppVersionKey?.let { parseVersion(it) },
      minimumPreferredAppVersion = configuration.minPreferredAppVersionKey?.let { parseVersion(it) })

  /**
   * The original throwable is kept as the cause.
   */
  private fun wrapFetchError(throwable: Throwable): Exception =
    Exception("Failed to fetch version requirements from Firebase remote config", throwable)

  /**
   * The raw string goes to AppVersionParser unchanged.
   */
  private fun parseVersion(key: String): AppVersion =
    AppVersionParser.parse(remoteConfig.getString(key))
}
