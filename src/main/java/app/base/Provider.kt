/*
 * Wraps a nullable value once at construction; get returns that same value every time.
 */
package app.base

/**
 * Hands a value a screen was started with (an intent extra, a fragment argument) to its view
 * model; null when the screen got none.
 */
class Provider<T>(private val value: T?) {
    fun get(): T? = value
}
