/*
 * Implementations expose one read-only string; nothing here constrains its content.
 */
package app.values

/** A qualifier of the in-tree Koin copy: the name it is known by. */
interface Value {
    val value: String
}
