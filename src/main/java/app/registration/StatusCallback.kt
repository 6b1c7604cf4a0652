/*
 * Declares a generic callback that takes an untyped result, supplies a CoroutineContext and
 * compares two untyped values.
 */
package app.registration

import kotlin.coroutines.CoroutineContext

internal interface StatusCallback<R> {

    fun onResult(result: Any?)

    fun getContext(): CoroutineContext

    fun matches(stateValue: Any?, paramValue: Any?): Boolean
}
