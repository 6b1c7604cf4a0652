package app.errors2

/**
 * Thrown when the provided email address is unknown.
 */
class UnknownEmailException :
    Throwable("The provided email address is unknown")
