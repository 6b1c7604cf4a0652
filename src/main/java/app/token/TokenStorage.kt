/*
 * Gets and sets one token; the getter may return null.
 */
package app.token

/** The device token the subscriptions were last made with. */
interface TokenStorage {
    fun getToken(): String?

    fun setToken(token: String)
}
