/*
 * Implementations expose the regex for their kind of link and turn input into a RichTextSpan.
 */
package parser

import app.text.RichTextSpan
import java.util.regex.Pattern

/** Finds one kind of Markdown link in a text and gives it as a span. */
interface LinkParser {
    val pattern: Pattern

    fun parse(input: String): RichTextSpan
}
