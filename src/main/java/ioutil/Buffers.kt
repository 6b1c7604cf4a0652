@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ioutil

import okio.Buffer
import okio.Options
import okio.Segment
import okio.asUtf8ToByteArray

internal val HEX_DIGIT_BYTES: ByteArray = "0123456789abcdef".asUtf8ToByteArray()

/**
 * [newline] is the index of '\n'; a '\r' just before it is dropped too. Example: "ab\r\n" with
 * newline 3 returns "ab" and consumes 4 bytes.
 */
internal fun Buffer.readUtf8Line(newline: Long): String =
    when {
        // newline > 0 keeps an empty line from reading index -1.
        newline > 0 && this[newline - 1] == '\r'.code.toByte() -> {
            // Read everything until '\r\n', then skip the '\r\n'.
            val result = readUtf8(newline - 1L)
            skip(2L)
            result
        }
        else -> {
            // Read everything until '\n', then skip the '\n'.
            val result = readUtf8(newline)
            skip(1L)
            result
        }
    }

/**
 * Returns the index of the matched option, else the index of the longest matched prefix or -1;
 * returns -2 instead if [selectTruncated] is set and the buffer ran out first.
 */
fun Buffer.select(
    options: Options,
    selectTruncated: Boolean = false,
): Int {
    // An empty buffer matches nothing; with selectTruncated it counts as running out of input.
    val head = this.head ?: return if (selectTruncated) -2 else -1

    var s = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var segment: Segment? = head
    var triePos = 0

    var prefixIndex = -1
    trieLoop@ while (true) {
        // Each trie node starts with an opcode: -n means scan n literal bytes, n means choose
        // among n bytes.
        val scanOrSelect = trie[triePos++]

        // Then the option index that ends at this node, or -1; it is kept as a fallback if a
        // longer match fails.
        val possiblePrefixIndex = trie[triePos++]
        if (possiblePrefixIndex != -1) {
            prefixIndex = possiblePrefixIndex
        }

        val nextStep: Int

        if (segment == null) {
            break
        } else if (scanOrSelect < 0) {
            // Scan: take multiple bytes from the buffer and the trie, and mismatch if they differ.
            val scanByteCount = -1 * scanOrSelect
            val trieLimit = triePos + scanByteCount
            while (true) {
                val byte = s[pos++].toInt() and 0xff
                val scanByte = trie[triePos++]
                if (scanByte != byte) {
                    return prefixIndex
                }
                val scanComplete = triePos == trieLimit
                if (pos == limit) {
                    // Segments form a circular list, so arriving back at head means the buffer is
                    // exhausted.
                    segment = segment!!.next!!
                    pos = segment.pos
                    s = segment.data
                    limit = segment.limit

                    if (segment === head) {
                        segment = null
                        // Out of bytes mid-scan: report truncation or the longest prefix.
                        if (!scanComplete) break@trieLoop
                    }
                }
                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: take one byte from the buffer and find a match in the trie.
            val selectChoiceCount = scanOrSelect
            val byte = s[pos++].toInt() and 0xff
            val rangeLimit = triePos + selectChoiceCount
            while (true) {
                if (triePos == rangeLimit) {
                    return prefixIndex
                }
                if (byte == trie[triePos]) {
                    // The next-step entries follow the choice bytes, in the same order.
                    nextStep = trie[triePos + selectChoiceCount]
                    break
                }
                triePos++
            }
            if (pos == limit) {
                segment = segment.next!!
                pos = segment.pos
                s = segment.data
                limit = segment.limit
                if (segment === head) {
                    segment = null
                }
            }
        }
        if (nextStep >= 0) return nextStep // Found the value!
        // A negative step is the offset of the next node, negated.
        triePos = -nextStep // Found the next trie.
    }

    if (selectTruncated) return -2
    return prefixIndex
}
