/*
 * Single-value set of navigation requests that the actions overview hands to its navigator.
 */
package model

/**
 * Navigation asked for by the actions overview.
 */
enum class ActionListEvent {
    OPEN_ADD_REGION
}
