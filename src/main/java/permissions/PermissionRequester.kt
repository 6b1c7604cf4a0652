/*
 * Call builder(), set the activity and permission, optionally add listeners, then call request.
 * build throws IllegalArgumentException if the activity or permission is missing. request either
 * reports an existing grant at once, or attaches a PermissionRequestFragment to the activity's
 * fragment manager and asks through that fragment when whenReady runs its block. The requester is
 * attached to the fragment and receives the answer through onPermissionResult, which it
 * implements. A requester handles one permission, and an outcome without a listener is dropped.
 */
package permissions

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

/**
 * Asks for one runtime permission through a headless PermissionRequestFragment and reports the
 * answer to the granted or denied listener. Built with [builder].
 */
class PermissionRequester private constructor(
  private val activity: FragmentActivity,
  private val permission: String,
  private val deniedListener: PermissionDeniedListener?,
  private val grantedListener: PermissionGrantedListener?
) : PermissionResultListener {

  /**
   * An already granted permission is reported at once, without showing the system dialog.
   */
  fun request() {
    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
      grantedListener?.onPermissionGranted()
      return
    }
    val fragment = PermissionRequestFragment().attachTo(this, activity.supportFragmentManager)
    fragment.whenReady {
      @Suppress("DEPRECATION")
      fragment.requestPermissions(arrayOf(permission), REQUEST_CODE)
    }
  }

  override fun onPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Results carrying any other request code are ignored, so only answers to REQUEST_CODE count.
    if (requestCode != REQUEST_CODE) return
    // An empty grantResults, which Android gives when the request is interrupted, is handled as a
    // denial.
    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      grantedListener?.onPermissionGranted()
    } else {
      // Without a rationale to show after a denial, the system will not ask again.
      deniedListener?.onPermissionDenied(!activity.shouldShowRequestPermissionRationale(permission))
    }
  }

  class Builder {
    private var activity: FragmentActivity? = null
    private var permission: String? = null
    private var deniedListener: PermissionDeniedListener? = null
    private var grantedListener: PermissionGrantedListener? = null

    fun activity(activity: FragmentActivity) = apply { this.activity = activity }
    fun permission(permission: String) = apply { this.permission = permission }
    fun onDenied(listener: PermissionDeniedListener) = apply { deniedListener = listener }
    fun onGranted(listener: PermissionGrantedListener) = apply { grantedListener = listener }

    fun build() = PermissionRequester(
      requireNotNull(activity) { "activity is required" },
      requireNotNull(permission) { "permission is required" },
      deniedListener,
      grantedListener
    )
  }

  companion object {
    /**
     * The same code is used by every requester, so results are told apart by code only, not by
     * permission.
     */
    private const val REQUEST_CODE = 42

    fun builder() = Builder()
  }
}
