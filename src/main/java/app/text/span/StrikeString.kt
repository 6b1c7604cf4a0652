/*
 * StrikeString span with nullable content and the RichTextSpan children flag, compared by value.
 */
package app.text.span

import app.text.RichTextSpan

data class StrikeString(
    override val content: String?,
    override val isChildrenEnabled: Boolean
) : RichTextSpan()
