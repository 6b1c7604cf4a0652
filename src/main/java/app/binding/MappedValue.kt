/*
 * Describes a value derived from one input, read through get or by calling it as a function.
 */
package app.binding

interface MappedValue<T, V> : Value<V>, (T) -> V {
    fun get(t: T): V

    fun getMapper(): Mapper<T, V>

    interface Mapper<T, V> : ReadableValue<V>, Function1<T, V>
}
