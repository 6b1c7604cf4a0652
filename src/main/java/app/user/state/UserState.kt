/*
 * Closed set of four singleton user states, so a when expression over them can be exhaustive.
 */
package app.user.state

sealed interface UserState {
    data object Started : UserState

    data object NewUser : UserState

    data object ExistingUser : UserState

    data object Completed : UserState
}
