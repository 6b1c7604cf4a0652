/*
 * Rounds a single coordinate to a fixed number of decimals.
 */
package app.projection

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Per-coordinate transform applied before an area is sent or a location is stored: each
 * coordinate is rounded to 3 decimals (about 100 m), so no exact position leaves the device.
 */
object Projection {
    private const val DECIMALS = 3

    /**
     * BigDecimal takes the double's exact binary value, and HALF_UP then rounds ties away from
     * zero: 52.1236 becomes 52.124 and -4.5678 becomes -4.568.
     */
    fun project(coordinate: Double): Double =
        BigDecimal(coordinate).setScale(DECIMALS, RoundingMode.HALF_UP).toDouble()
}
