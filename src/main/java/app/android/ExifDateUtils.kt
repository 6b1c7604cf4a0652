/*
 * Reads the EXIF "DateTime" tag and parses it with the device's default locale and time zone. It
 * returns null when the tag is missing. Text that cannot be parsed makes SimpleDateFormat throw
 * ParseException.
 */
package app.android

import androidx.exifinterface.media.ExifInterface
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime

object ExifDateUtils {
    fun ExifInterface.readExifDateTime(): DateTime? {
        val simpleDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.getDefault())
        val stringDate: String? = getAttribute("DateTime")
        return if (stringDate != null) {
            DateTime(simpleDateFormat.parse(stringDate))
        } else {
            null
        }
    }
}
