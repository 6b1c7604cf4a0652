/*
 * Declared inside an object, so callers import ViewExtensions.onClick to use it.
 */
package app.android

import android.view.View

object ViewExtensions {

    /** Runs [action] on every click, replacing any earlier click listener. */
    fun View.onClick(action: () -> Unit) = setOnClickListener { action() }
}
