/*
 * Holds a Throwable and works out type on every read, with IOException and its subclasses counting
 * as NETWORK.
 */
package upload

import java.io.IOException

/**
 * A failure with the kind a screen tells the user about: no connection, or anything else.
 */
data class ThrowableWrapper(val throwable: Throwable) {

    enum class Type { NETWORK, GENERIC }

    /** Connection failures (no network, refused, timed out) are IOExceptions. */
    val type: Type get() = if (throwable is IOException) Type.NETWORK else Type.GENERIC
}
