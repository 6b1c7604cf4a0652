/*
 * InlineString span carrying nullable content and the RichTextSpan children flag; equality is by
 * value.
 */
package app.text.span

import app.text.RichTextSpan

data class InlineString(
    override val content: String?,
    override val isChildrenEnabled: Boolean
) : RichTextSpan()
