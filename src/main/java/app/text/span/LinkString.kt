/*
 * Link span where every field defaults to empty strings or false; private title still counts in
 * equality.
 */
package app.text.span

import app.text.RichTextSpan

data class LinkString(
    val url: String? = "",
    private val title: String? = "",
    override val content: String? = "",
    override val isChildrenEnabled: Boolean = false
) : RichTextSpan()
