/*
 * Extends the readable observable value with set for writing it.
 */
package app.binding

interface WritableValue<V> : ObservableValue<V>, Value<V>  {
    fun set(value: V)
}
