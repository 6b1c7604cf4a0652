/*
 * A single completion notification with no arguments or result.
 */
package app.callbacks

interface ActionCallback {

  fun onComplete()
}
