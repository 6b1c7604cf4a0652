/*
 * Exposes an enum's constant array as a read-only list, where membership and index lookups check
 * the slot at the element's ordinal instead of scanning the array.
 */
package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) :
    AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): T {
        // Reject indices outside the entries
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: T): Boolean {
        // Check by identity
        return entries.getOrNull(element.ordinal) === element
    }

    /**
     * If another constant or nothing sits at that ordinal (ordinal 5 in a 3-entry array, for
     * example), the result is -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) !== element) -1 else ordinal
    }

    /**
     * Each constant appears only at its ordinal, so the first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
