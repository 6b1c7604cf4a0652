package app.util

/** Returns a copy of `this` list where [element] is moved to (or inserted at) position [index]. */
fun <T> List<T>.moveElement(element: T, index: Int) = toMutableList().apply {
    // This removes only the first occurrence. If the element is absent it is simply inserted. The
    // index must be within 0..size after removal, so [a,b,c].moveElement(a, 2) gives [b,c,a].
    remove(element)
    add(index, element)
}

fun <T> List<T>.plusNonNull(element: T?): List<T> {
    if (element == null) {
        // A null element returns the same list instance, not a copy.
        return this
    }
    return this + element
}
