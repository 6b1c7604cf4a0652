/*
 * Lists the kinds of action; only NORMAL gets the one-day expiry in Action.isActive.
 */
package app.action

enum class ActionType {
    NORMAL,

    CHILD_ALARM,

    DBO
}
