package util

import android.content.res.Configuration

object ConfigurationUtils {
    /** The part of a configuration that changes how resources resolve for images: day or night. */
    fun configurationKey(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
