/*
 * Gives the test notification's title and message, one getter for each.
 */
package app.device

/** The title and message of the test notification, which tells that notifications arrive. */
interface StringProvider {
    fun getTitle(): String
    fun getMessage(): String
}
