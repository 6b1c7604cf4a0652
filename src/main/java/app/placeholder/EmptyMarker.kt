/*
 * Declares an empty, open class visible only within its module.
 */
package app.placeholder

internal open class EmptyMarker
