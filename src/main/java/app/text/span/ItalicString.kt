/*
 * ItalicString span with nullable content and the children flag, compared by value as a data
 * class.
 */
package app.text.span

import app.text.RichTextSpan

data class ItalicString(
    override val content: String?,
    override val isChildrenEnabled: Boolean
) : RichTextSpan()
