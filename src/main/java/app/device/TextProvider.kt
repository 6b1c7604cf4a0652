package app.device

/** Texts the notification screen compares against. */
interface TextProvider {
    /** The test notification's text: a tapped notification with this text closes the notification screen. */
    fun getCloseMessage(): String
}
