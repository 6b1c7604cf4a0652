package nl.mivemex.domain.generic.error

/**
 * The server could not be reached (no network, unknown host, time-out); [cause] is the raw error.
 */
class ConnectivityError(cause: Throwable) : Throwable(cause)
