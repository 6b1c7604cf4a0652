/*
 * A one-method listener that receives a new boolean state value.
 */
package app.callbacks

interface BooleanCallback {

  fun onStateChanged(value: Boolean)
}
