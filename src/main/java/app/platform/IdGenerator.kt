/*
 * Each call returns a new random UUID as its 36-character hyphenated string.
 */
package app.platform

import java.util.UUID

object IdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
