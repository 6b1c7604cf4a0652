package app.registration

import B7.g_2

internal interface StatusCallback<R> {

    fun onResult(result: Any?)

    fun getContext(): g_2

    /**
     * Compares a state value with a parameter value; each implementation decides what counts as
     * equal.
     */
    fun matches(stateValue: Any?, paramValue: Any?): Boolean
}
