/*
 * Two notification sources, each tied to its lowercase string value.
 */
package app.push.data

enum class NotificationSource(val value: String) {
    DATA("data"),
    NOTIFICATION("notification")
}
