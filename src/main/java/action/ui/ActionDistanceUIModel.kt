package action.ui

import java.io.Serializable
import java.text.DecimalFormat
import kotlin.math.roundToInt

class ActionDistanceUIModel(val text: String, val valueInMeters: Double) : Serializable {

    /**
     * The text carries no unit. Over 1000 it is kilometres in the default locale's format, so
     * 1234.0 gives "1.2"; 1000.0 and below give whole metres, so 700.0 gives "700". The screens
     * pick the kilometre or metre label by the same 1000 m limit.
     */
    constructor(distance: Double) : this(formatDistance(distance), distance)

    companion object {
        private fun formatDistance(distance: Double) =
                if (distance > 1000.0) {
                    // Kilometers with one decimal for values over 1000 meters
                    DecimalFormat("#.#").format(distance / 1000.0)
                } else {
                    // Whole meters otherwise
                    distance.roundToInt().toString()
                }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionDistanceUIModel) return false

        if (text != other.text) return false
        // compareTo keeps equals in line with Double.hashCode: NaN equals NaN, while 0.0 and -0.0
        // differ.
        if (valueInMeters.compareTo(other.valueInMeters) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + valueInMeters.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionDistanceUIModel(text=$text, valueInMeters=$valueInMeters)"
    }
}
