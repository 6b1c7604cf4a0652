/*
 * Supplies an integer count on request, with no parameters or state in the contract.
 */
package app.counter

interface CountProvider {
    fun getCount(): Int
}
