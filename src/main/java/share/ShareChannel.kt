/*
 * Three fixed share targets; declaration order sets each value's ordinal.
 */
package share

/**
 * Where an action is shared to (ActionDetailsViewModel, ActionEffect, ActionAnalytics, ActionHandler).
 */
enum class ShareChannel {
    WHATS_APP,
    FACEBOOK,
    OTHER
}
