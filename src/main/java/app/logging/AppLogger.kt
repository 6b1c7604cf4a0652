/*
 * Forwards every call to Timber, so where output goes depends only on the trees planted through
 * plant. Several names do the same thing: e, error, logError and log(Throwable) all log at error
 * level, and info and logInfo both log at info level.
 */
package app.logging

import timber.log.Timber

/**
 * The app's logger: Timber, with the names the code calls it by. Trees planted here receive every
 * log call.
 */
object AppLogger {

    /** Base of the app's log trees. */
    abstract class Tree : Timber.Tree()

    /** Calls made as `AppLogger.logger.…` reach the same logger. */
    val logger: AppLogger get() = this

    fun plant(tree: Timber.Tree) = Timber.plant(tree)

    fun e(throwable: Throwable) = Timber.e(throwable)

    fun error(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    fun logError(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    fun log(throwable: Throwable) = Timber.e(throwable)

    /**
     * Unlike log(Throwable), a plain message is logged at debug level.
     */
    fun log(message: String) = Timber.d(message)

    fun info(message: String) = Timber.i(message)

    fun logInfo(message: String) = Timber.i(message)
}
