package app.optional

/**
 * A value that may be absent, for live data that cannot hold null as a value of its own.
 */
data class Optional<T>(val value: T?)
