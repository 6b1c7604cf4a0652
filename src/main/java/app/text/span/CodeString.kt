/*
 * CodeString span: nullable content plus the children flag, both overriding RichTextSpan members,
 * equal by value.
 */
package app.text.span

import app.text.RichTextSpan

data class CodeString(
    override val content: String?,
    override val isChildrenEnabled: Boolean
) : RichTextSpan()
