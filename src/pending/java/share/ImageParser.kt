package share

import Y6.s_2
import model.ParsedImage

interface ImageParser {
    /**
     * Name, date/time and bitmap of the result may each be null.
     */
    fun parseImage(path: String): s_2<ParsedImage>
}
