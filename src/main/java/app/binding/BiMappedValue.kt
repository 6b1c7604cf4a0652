/*
 * Describes an observable value computed from two inputs, read through map or by calling it as a
 * two-argument function.
 */
package app.binding

interface BiMappedValue<D, E, V> : Value<V>, (D, E) -> V {
    fun getMapper(): BiMapper<D, E, V>
    fun map(d: D, e: E): V

    interface BiMapper<D, E, V> : ReadableValue<V>, Function2<D, E, V>
}
