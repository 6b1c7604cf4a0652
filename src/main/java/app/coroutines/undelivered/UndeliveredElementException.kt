package app.coroutines.undelivered

/** A failure of an undelivered-element handler, with the first failure as its cause. */
internal class UndeliveredElementException(message: String, cause: Throwable) : RuntimeException(message, cause)
