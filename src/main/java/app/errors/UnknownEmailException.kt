package app.errors

/**
 * Thrown when the provided email address is unknown.
 */
class UnknownEmailException :
    Throwable("The provided email address is unknown")
