/*
 * Callback PermissionRequester calls on a grant, or at once when already held.
 */
package permissions

interface PermissionGrantedListener {
  fun onPermissionGranted()
}
