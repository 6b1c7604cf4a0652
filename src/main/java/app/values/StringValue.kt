/*
 * Wraps a string as a Value whose equality, hash and text form all come from that string alone.
 */
package app.values

class StringValue(override val value: String) : Value {
    override fun toString(): String {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringValue) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
