/*
 * A single shared no-argument function object that clears all notification registrations, so it
 * can be passed wherever a () -> Unit callback is expected.
 */
package app.logging

import app.push.NotificationRegistrar

class ResetTokenAction private constructor() : () -> Unit {
    companion object {
        val resetTokenInstance = ResetTokenAction()
    }

    /**
     * Resets the Firebase token.
     */
    override fun invoke() {
        NotificationRegistrar.clearAllRegistrations()
    }
}
