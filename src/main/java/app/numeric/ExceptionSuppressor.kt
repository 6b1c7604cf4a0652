package app.numeric

import app.random.RandomGenerator
import app.random.ThreadLocalRandomProvider

/**
 * ExceptionSuppressor gebruikt reflectie om de methoden addSuppressed en getSuppressed van [Throwable] te vinden.
 */
open class ExceptionSuppressor() {
    /**
     * Suppress voegt een onderdrukte uitzondering toe aan een andere uitzondering. Als de methode addSuppressed niet beschikbaar is, wordt er geen actie ondernomen.
     *
     * @param cause de uitzondering waaraan de uitzondering moet worden toegevoegd
     * @param exception de uitzondering die onderdrukt moet worden
     */
    open fun suppress(cause: Throwable, exception: Throwable) {
        // When no matching addSuppressed method was found, the null-safe call skips the invoke and
        // the second exception is silently dropped.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /** Maakt de standaard [RandomGenerator]. */
    open fun createFactory(): RandomGenerator {
    return ThreadLocalRandomProvider()
    }

    /**
     * Resolved once, on first access to this object. Only the public methods of Throwable are
     * searched, matched by name and a Throwable first parameter.
     */
    private object ThrowableMethods {
        private val methods = Throwable::class.java.methods

        val addSuppressedMethod = methods.firstOrNull {
            it.name == "addSuppressed" && it.parameterTypes.first() == Throwable::class.java
        }
        val getSuppressedMethod = methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }


}
