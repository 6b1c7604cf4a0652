/*
 * Contract for recording a named event with optional string parameters.
 */
package analytics

interface EventTracker {
    fun track(name: String, params: Map<String, String> = mapOf())
}
