/*
 * Finds the first angle-bracketed autolink in a string and returns it as a LinkString. The
 * matching pattern is chosen once at construction from urlsOnly, and parse only reads it.
 */
package markdown.link

import app.text.span.LinkString
import app.text.RichTextSpan
import parser.LinkParser
import java.util.regex.Pattern

/**
 * <URL>
 */
class AutolinkParser(
    urlsOnly: Boolean = true
) : LinkParser {

    // Compiled once; the strict form only accepts scheme-prefixed URLs
    override val pattern: Pattern = if (urlsOnly) {
        Pattern.compile(
            "<(\\w+://[^\\s/$.?#].[^\\s]*)>"
        )
    } else {
        // The lazy group stops at the first '>', so "<a> <b>" captures only "a".
        Pattern.compile("<(.+?)>")
    }

    override fun parse(input: String): RichTextSpan {
        val matcher = pattern.matcher(input)

        // The captured text fills url, title and label alike. No match gives a no-argument
        // LinkString.
        return if (matcher.find()) {
            val url = matcher.group(1)

            LinkString(url, url, url)
        } else {
            LinkString()
        }
    }

    companion object
}
