/*
 * Describes an observable value read without arguments, through get or by calling it.
 */
package app.binding

interface ObservableValue<V>: Value<V>, ()->V {
    fun get() : V
}
