/*
 * A sealed set of four states, so a when over them can be exhaustive; only UploadError carries
 * data, possibly null.
 */
package upload

/**
 * State of a load or upload shown by a screen: loading, done with content, done without content,
 * or failed.
 */
sealed class UploadState {
    object UploadLoading : UploadState()

    object UploadSuccess : UploadState()

    /** Done, but there was nothing to show. */
    object UploadEmpty : UploadState()

    data class UploadError(val throwable: ThrowableWrapper? = null) : UploadState()
}
