/*
 * Callback PermissionRequester calls when the requested permission is not granted.
 */
package permissions

interface PermissionDeniedListener {
  /**
   * permanentlyDenied is true when the system will not ask again ("don't ask again" or policy).
   */
  fun onPermissionDenied(permanentlyDenied: Boolean)
}
