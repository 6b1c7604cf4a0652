package app.common

/**
 * Hands out a value that may be absent (a screen's intent extra, a fragment argument). Callers in
 * several packages name it (util, provider, app.di); they point here.
 */
open class Provider<out T>(private val value: T?) {
    fun get(): T? = value
}
