/*
 * Wraps a Kotlin lambda as an RxJava Action, calling it on each run.
 */
package app.rx.util

import io.reactivex.rxjava3.functions.Action

internal class ActionRunnable(private val action: () -> Unit) : Action {
    override fun run() = action()
}
