/*
 * AppVersionParser turns text into integer parts, and AppVersion compares, equates and hashes
 * those parts so that trailing zeros make no difference.
 */
package version

/**
 * A dotted app version such as 4.7.1. Versions compare part by part as numbers; missing parts
 * count as 0, so 4.7 equals 4.7.0.
 */
class AppVersion(val parts: List<Int>) : Comparable<AppVersion> {

    override fun compareTo(other: AppVersion): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            // The first differing part decides: for 4.10 against 4.9, 10 - 9 = 1, so 4.10 is
            // newer.
            val difference = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (difference != 0) return difference
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is AppVersion && compareTo(other) == 0

    /**
     * Both 4.7 and 4.7.0 hash as [4, 7], keeping hashCode consistent with equals.
     */
    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = parts.joinToString(".")
}

object AppVersionParser {
    /**
     * Reads the leading digits of each dot-separated part ("4.7.1-beta" gives 4.7.1); a part
     * without digits, or an empty text, counts as 0.
     */
    fun parse(text: String): AppVersion =
        AppVersion(text.trim().split('.').map { part -> part.takeWhile(Char::isDigit).toIntOrNull() ?: 0 })
}
