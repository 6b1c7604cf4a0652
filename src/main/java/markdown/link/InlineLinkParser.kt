/*
 * Parses the first inline link in a string into a LinkString of url, title and label. Text that
 * starts with '!' is skipped.
 */
package markdown.link

import app.text.span.LinkString
import app.text.RichTextSpan
import parser.LinkParser
import java.util.regex.Pattern

/**
 * [<Label>](URL <optional: "<Title>">)
 */
object InlineLinkParser : LinkParser {

    /**
     * This getter compiles a new Pattern on every access, so each parse call compiles it again.
     */
    override val pattern: Pattern
        get() = Pattern.compile("(?<!!)\\[(.+?)]\\((.+?)(?: \"(.+?)\")?\\)")

    override fun parse(input: String): RichTextSpan {
        val matcher = pattern.matcher(input)

        return if (matcher.find()) {
            val url = matcher.group(2)
            // For "[a](b)", the label is "a" and the url is "b". Group 3 is null there, so the
            // title becomes "".
            val title = matcher.group(3) ?: ""
            val label = matcher.group(1)

            LinkString(url, title, label)
        } else {
            LinkString()
        }
    }
}
