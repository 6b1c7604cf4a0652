/*
 * Called like a function; matches() requires the entire trimmed text to fit the pattern, not just
 * part of it.
 */
package app.validation

import android.util.Patterns

/** Whether the text is an e-mail address (Android's address pattern, surrounding spaces ignored). */
class IsValidEmailAddress {
    operator fun invoke(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
}
