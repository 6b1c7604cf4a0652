/*
 * One-method source of a display string, which is non-null in Kotlin.
 */
package app.region

/** The text the add-or-edit region screen names an unnamed place by. */
interface TitleProvider {
    fun getTitle(): String
}
