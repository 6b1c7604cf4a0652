/*
 * Small replacement for MarkyMark's Contentful flavor (JitPack only): headings (#), list items
 * (-, *), images (![alt](url)) and paragraphs separated by blank lines.
 */
package com.m2mobi.markymarkcontentful

import com.m2mobi.markymark.Block
import com.m2mobi.markymark.Flavor

class ContentfulFlavor : Flavor {
    private val image = Regex("""^!\[([^\]]*)]\(([^)\s]+)\)$""")
    private val heading = Regex("""^(#{1,6})\s+(.*)$""")
    private val item = Regex("""^[-*]\s+(.*)$""")

    override fun blocks(markdown: String): List<Block> {
        val blocks = mutableListOf<Block>()
        val paragraph = mutableListOf<String>()
        fun flush() {
            if (paragraph.isNotEmpty()) blocks += Block.Paragraph(paragraph.joinToString("\n"))
            paragraph.clear()
        }
        markdown.lines().map { it.trim() }.forEach { line ->
            val img = image.find(line)
            val head = heading.find(line)
            val li = item.find(line)
            // Numbered lists, quotes, code blocks, rules, and inline emphasis or links all stay
            // plain paragraph text here, unlike MarkyMark's Contentful flavor, which parses them.
            when {
                line.isEmpty() -> flush()
                img != null -> { flush(); blocks += Block.Image(img.groupValues[1], img.groupValues[2]) }
                head != null -> { flush(); blocks += Block.Heading(head.groupValues[1].length, head.groupValues[2]) }
                li != null -> { flush(); blocks += Block.ListItem(li.groupValues[1]) }
                else -> paragraph += line
            }
        }
        flush()
        return blocks
    }
}
