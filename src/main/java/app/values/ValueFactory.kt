/*
 * Top-level helper that wraps a name in a StringValue.
 */
package app.values

fun create(name: String): StringValue {
    return StringValue(value = name)
}
