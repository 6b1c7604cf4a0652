package com.urbanairship.json

/** Stand-in for Airship's JSON value: the wrapped value (string, number, boolean, list, map or null). */
class JsonValue(val value: Any?) {
    override fun equals(other: Any?) = other is JsonValue && other.value == value
    override fun hashCode() = value?.hashCode() ?: 0
    /**
     * Gives the wrapped value's plain text; Airship's JsonValue gives JSON text, with strings
     * quoted.
     */
    override fun toString() = value.toString()
}
