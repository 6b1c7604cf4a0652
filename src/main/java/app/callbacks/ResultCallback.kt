/*
 * A listener that receives a boolean outcome together with ResultDetails.
 */
package app.callbacks

interface ResultCallback {

  fun onResult(result: Boolean, details: ResultDetails)
}
