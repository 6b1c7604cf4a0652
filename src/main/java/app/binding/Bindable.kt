/*
 * Describes an identifiable item with a key and label that tests whether any value, null included,
 * matches it.
 */
package app.binding

interface Bindable<T> : Identifiable {
    fun getKey(): String
    fun getLabel(): String
    fun matches(value: Any?): Boolean
    override fun hashCode(): Int
}
