/*
 * Offers okio byte-string helpers: a hex digit table and parser, a copy into a Buffer, and a UTF-8
 * scan that counts UTF-16 chars over leading code points, failing on malformed, overlong,
 * surrogate, out-of-range, replacement or control characters other than LF and CR.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ioutil

import okio.Buffer
import okio.ByteString

/**
 * Indexed by digit value, so index 11 is 'b'; the digits are lowercase.
 */
internal val HEX_DIGIT_CHARS: CharArray =
    charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

/** Returns the number of UTF-16 chars in the first [codePointCount] code points, or -1 if one can't be shown. */
private fun utf8CharCount(
    byteString: ByteArray,
    codePointCount: Int,
): Int {
    // i walks bytes, j counts decoded code points and charCount sums UTF-16 units.
    var i = 0
    var j = 0
    var charCount = 0
    val length = byteString.size
    while (i < length) {
        // Checked before decoding, so the result covers exactly codePointCount points; with 0 it
        // returns 0.
        if (j == codePointCount) {
            return charCount
        }

        val b0 = byteString[i]
        when {
            // One-byte ASCII: tab (9) or DEL (127) fails, while LF (10) and CR (13) pass.
            b0 >= 0 -> {
                val codePoint = b0.toInt()
                j++
                if ((codePoint !in 0..31 && codePoint !in 127..159) || codePoint == 10 || codePoint == 13) {
                    if (codePoint == 0xFFFD) {
                        return -1
                    }
                    charCount += if (codePoint < 0x10000) 1 else 2
                    i++
                    while (i < length) {
                        val b = byteString[i]
                        if (b < 0) break

                        if (j == codePointCount) {
                            return charCount
                        }

                        val codePoint1 = b.toInt()
                        j++
                        if ((codePoint1 !in 0..31 && codePoint1 !in 127..159) || codePoint1 == 10 || codePoint1 == 13) {
                            if (codePoint1 == 0xFFFD) {
                                return -1
                            }
                            charCount += if (codePoint1 < 0x10000) 1 else 2
                            i++
                        } else {
                            return -1
                        }
                    }
                } else {
                    return -1
                }
            }
            // Two-byte lead 110xxxxx: 0xC3 is -61 as a signed byte, and -61 shr 5 is -2.
            b0.toInt() shr 5 == -2 -> {
                j++
                if (length <= i + 1) {
                    return -1
                }
                val b1 = byteString[i + 1].toInt()
                if (b1 and 0xC0 != 0x80) {
                    return -1
                }
                // The XOR mask cancels the lead's sign bits and the continuation marker, so C3 A9
                // yields 0xE9.
                val codePoint2 = (b0.toInt() shl 6) xor (b1 xor 0x0F80)
                if (codePoint2 < 0x80) {
                    // Overlong encoding.
                    return -1
                } else if ((codePoint2 in 0..31 || codePoint2 in 127..159) && codePoint2 != 10 && codePoint2 != 13) {
                    return -1
                } else if (codePoint2 == 0xFFFD) {
                    return -1
                }
                i += 2
                charCount += if (codePoint2 < 0x10000) 1 else 2
            }
            // Three-byte lead 1110xxxx: E2 82 AC decodes below to 0x20AC and adds one char.
            b0.toInt() shr 4 == -2 -> {
                j++
                if (length <= i + 2) {
                    return -1
                }
                val b1 = byteString[i + 1].toInt()
                if (b1 and 0xC0 != 0x80) {
                    return -1
                }
                val b2 = byteString[i + 2].toInt()
                if (b2 and 0xC0 != 0x80) {
                    return -1
                }
                val codePoint3 = (b0.toInt() shl 12) xor (b2 xor 0xFFFE1F80.toInt() xor (b1 shl 6))
                if (codePoint3 < 0x800) {
                    // Overlong encoding.
                    return -1
                } else if (codePoint3 in 0xD800..0xDFFF) {
                    // Surrogate cannot be encoded with UTF-8.
                    return -1
                } else if ((codePoint3 in 0..31 || codePoint3 in 127..159) && codePoint3 != 10 && codePoint3 != 13) {
                    return -1
                } else if (codePoint3 == 0xFFFD) {
                    return -1
                }
                i += 3
                charCount += if (codePoint3 < 0x10000) 1 else 2
            }
            // Four-byte leads 11110xxx, including F5..F7, which the range check below rejects.
            b0.toInt() shr 3 == -2 -> {
                j++
                if (length <= i + 3) {
                    return -1
                }
                val b1 = byteString[i + 1].toInt()
                if (b1 and 0xC0 != 0x80) {
                    return -1
                }
                val b2 = byteString[i + 2].toInt()
                if (b2 and 0xC0 != 0x80) {
                    return -1
                }
                val b3 = byteString[i + 3].toInt()
                if (b3 and 0xC0 != 0x80) {
                    return -1
                }
                // F0 9F 98 80 yields 0x1F600, which needs a surrogate pair and adds two chars.
                val codePoint4 = (b0.toInt() shl 18) xor (b3 xor 0x381F80 xor (b2 shl 6) xor (b1 shl 12))
                // F4 90 80 80 yields 0x110000 and fails.
                if (codePoint4 > 0x10FFFF) {
                    // Beyond the Unicode range.
                    return -1
                }
                if (codePoint4 in 0xD800..0xDFFF) {
                    // Surrogate cannot be encoded with UTF-8.
                    return -1
                }
                // F0 8F BF BF yields 0xFFFF, which fits in three bytes, so it fails as overlong.
                if (codePoint4 < 0x10000) {
                    // Overlong encoding.
                    return -1
                } else if ((codePoint4 in 0..31 || codePoint4 in 127..159) && codePoint4 != 10 && codePoint4 != 13) {
                    return -1
                } else if (codePoint4 == 0xFFFD) {
                    return -1
                }
                i += 4
                charCount += if (codePoint4 < 0x10000) 1 else 2
            }
            else -> return -1
        }
    }
    // The bytes ran out first, so this is the UTF-16 length of the whole array.
    return charCount
}

/**
 * Accepts either case, so 'B' and 'b' both give 11; any other char throws.
 */
private fun parseHexDigit(c: Char): Int {
    return when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}

/** Copies bytes from this byte string into [buffer]. */
internal fun ByteString.copyTo(
    buffer: Buffer,
    pos: Int,
    byteCount: Int,
) {
    buffer.write(this.data, pos, byteCount)
}
