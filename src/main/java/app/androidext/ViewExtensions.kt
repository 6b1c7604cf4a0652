/*
 * Visibility shorthands; hide frees the layout space, while invisible keeps it.
 */
package app.androidext

import android.view.View

fun View.hide() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
