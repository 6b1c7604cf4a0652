/*
 * Wraps an enum's constant array as an EnumEntries list backed by that array.
 */
package app.enums

fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
