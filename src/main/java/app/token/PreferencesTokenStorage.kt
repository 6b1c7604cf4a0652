/*
 * Stores one token string in private SharedPreferences; getToken gives null until setToken has
 * run.
 */
package app.token

import android.content.Context

/** Keeps the device token of the last subscription call in the app's preferences. */
class PreferencesTokenStorage(context: Context) : TokenStorage {
    private val preferences = context.getSharedPreferences("nl.mivemex.push", Context.MODE_PRIVATE)

    override fun getToken(): String? = preferences.getString(KEY_TOKEN, null)

    override fun setToken(token: String) {
        // apply writes to disk in the background, so a read right after it still sees the new
        // value from memory.
        preferences.edit().putString(KEY_TOKEN, token).apply()
    }

    private companion object {
        const val KEY_TOKEN = "device_token"
    }
}
