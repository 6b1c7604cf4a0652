/*
 * Base type for parsed spans; subclasses supply content, which may be null.
 */
package app.text

/** A piece of parsed rich text: its content and whether it may hold nested spans. */
abstract class RichTextSpan {
    abstract val content: String?
    abstract val isChildrenEnabled: Boolean
}
