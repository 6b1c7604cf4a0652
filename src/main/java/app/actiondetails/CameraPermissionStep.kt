/*
 * Lists the possible steps of the camera permission flow.
 */
package app.actiondetails

enum class CameraPermissionStep {

    SHOW_IMAGE_CHOOSER,
    SHOW_CAMERA_RATIONALE,
    REQUEST_CAMERA_PERMISSION
}
