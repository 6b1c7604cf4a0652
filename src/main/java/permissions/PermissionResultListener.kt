/*
 * Receives a permission request code and its grant results array.
 */
package permissions

interface PermissionResultListener {
  fun onPermissionResult(requestCode: Int, grantResults: IntArray)
}
