/*
 * BoldString span holding nullable content and the RichTextSpan children flag, compared by value.
 */
package app.text.span

import app.text.RichTextSpan

data class BoldString(
    override val content: String?,
    override val isChildrenEnabled: Boolean
) : RichTextSpan()
