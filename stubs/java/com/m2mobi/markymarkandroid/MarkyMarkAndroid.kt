/*
 * Small replacement for MarkyMark-Android (JitPack only): renders a Flavor's blocks into Android
 * views. Inline **bold**, *italic* / _italic_ and [links](url) become spans; images go through
 * the given ImageLoader. Only the members the app calls.
 */
package com.m2mobi.markymarkandroid

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.m2mobi.markymark.Block
import com.m2mobi.markymark.Flavor
import com.m2mobi.markymark.MarkyMark

interface ImageLoader {
    fun loadImage(imageView: ImageView, url: String)
}

object MarkyMarkAndroid {

    /**
     * extraRules and styles are ignored, and every block goes through render below; the library
     * adds the extra rules to the flavour's and applies the styles.
     */
    @JvmStatic
    fun getMarkyMark(
        context: Context,
        flavor: Flavor,
        extraRules: List<Any>,
        styles: Any?,
        imageLoader: ImageLoader
    ): MarkyMark<View> = MarkyMark(flavor) { block -> render(context, block, imageLoader) }

    private fun render(context: Context, block: Block, imageLoader: ImageLoader): View = when (block) {
        is Block.Image -> ImageView(context).apply {
            contentDescription = block.alt
            adjustViewBounds = true
            imageLoader.loadImage(this, block.url)
        }
        is Block.Heading -> text(context, block.text).apply {
            textSize = 24f - 2f * block.level
            setTypeface(typeface, Typeface.BOLD)
        }
        is Block.ListItem -> text(context, "\u2022 " + block.text)
        is Block.Paragraph -> text(context, block.text)
    }

    private fun text(context: Context, markdown: String) = TextView(context).apply {
        text = inline(markdown)
        movementMethod = LinkMovementMethod.getInstance()
    }

    private val inlinePattern = Regex("""\*\*(.+?)\*\*|[*_](.+?)[*_]|\[([^\]]+)]\(([^)\s]+)\)""")

    internal fun inline(markdown: String): CharSequence {
        val out = SpannableStringBuilder()
        var last = 0
        inlinePattern.findAll(markdown).forEach { m ->
            out.append(markdown, last, m.range.first)
            val start = out.length
            val (bold, italic, label, url) = m.destructured
            when {
                bold.isNotEmpty() -> out.append(bold).setSpan(StyleSpan(Typeface.BOLD), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                italic.isNotEmpty() -> out.append(italic).setSpan(StyleSpan(Typeface.ITALIC), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                else -> out.append(label).setSpan(URLSpan(url), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            last = m.range.last + 1
        }
        out.append(markdown, last, markdown.length)
        return out
    }
}
