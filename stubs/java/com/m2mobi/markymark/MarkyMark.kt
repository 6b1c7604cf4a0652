/*
 * Small replacement for MarkyMark (com.github.m2mobi:MarkyMark, JitPack only, not served by Maven
 * Central): turns Markdown into a list of items through a Flavor's block rules and a converter.
 * Only the members the app calls.
 */
package com.m2mobi.markymark

/** One kind of Markdown block. */
interface Flavor {
    /** Splits Markdown into blocks. */
    fun blocks(markdown: String): List<Block>
}

sealed class Block {
    data class Heading(val level: Int, val text: String) : Block()
    data class Paragraph(val text: String) : Block()
    data class ListItem(val text: String) : Block()
    data class Image(val alt: String, val url: String) : Block()
}

class MarkyMark<T>(private val flavor: Flavor, private val convert: (Block) -> T) {
    fun parseMarkdown(markdown: String): List<T> = flavor.blocks(markdown).map(convert)
}
