/*
 * Holds positional values and looks them up by class, either by checking the value at a cursor or
 * by taking the first instance anywhere in the list. The indexed flag picks the mode, and null
 * tries the cursor first with a scan as fallback; each cursor hit moves the cursor on.
 */
package app.parameters

import kotlin.reflect.KClass

open class ParametersHolder(
    _values: MutableList<Any?> = mutableListOf(),
    private val indexed : Boolean? = null
) {

    val values: MutableList<Any?> = _values

    private var index = 0

    fun advanceIndex() {
        // Stops at the last index, so the final value can match again on later calls.
        if (index < values.lastIndex) {
            index++
        }
    }

    /**
     * Get Parameter of type T
     */
    open operator fun <T> get(clazz: KClass<*>): T? {
        // Guards indexedMatch, whose values[index] would throw on an empty list.
        return if (values.isEmpty()) {
            null
        } else {
            if (indexed == null) {
                indexedMatch<T>(clazz) ?: firstMatch<T>(clazz)
            } else {
                if (indexed) indexedMatch<T>(clazz) else firstMatch<T>(clazz)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> firstMatch(clazz: KClass<*>): T? {
        return values.firstOrNull { value -> clazz.isInstance(value) } as T?
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> indexedMatch(clazz: KClass<*>): T? {
        val indexedMatch = values[index].takeIf { clazz.isInstance(it) } as T?
        return if (indexedMatch != null) {
            advanceIndex()
            indexedMatch
        } else null
    }

    override fun toString(): String = "DefinitionParameters$values"

}
