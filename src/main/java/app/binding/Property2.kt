/*
 * Combines MappedValue and Value with no members of its own.
 */
package app.binding

interface Property2<T, V> : MappedValue<T, V>, Value<V>
