/*
 * Finds the geohash cells that cover a circle around a point, optionally returned as SHA-256 hex
 * digests. findNearby encodes the centre and gets one cell's size in kilometres from
 * estimateError. It then lays a grid of integer cell offsets over the radius and keeps those
 * passing the ellipse test. Each kept offset is re-encoded through neighborHash, which shifts the
 * midpoint and half-size that decode derives from decodeBounds.
 */
package app.location.db

import java.security.MessageDigest
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class Geohash {

    data class GeohashDecodingResult(val latitude: Double, val longitude: Double, val error: Pair<Double, Double>)
    data class GridItem(val x: Int, val y: Int)

    /**
     * Scales offset x by d1 and y by d2 to kilometres and compares with radius d3, strictly. With
     * d1 = d2 = 0.6 and d3 = 1, (1,1) gives 0.72 and is kept, while (2,0) gives 1.44 and is
     * dropped.
     */
    private fun isInsideEllipse(c: GridItem, d1: Double, d2: Double, d3: Double): Boolean {
        return (c.x * d1).pow(2) + (c.y * d2).pow(2) < d3.pow(2);
    }

    /**
     * Maps each geohash base32 character to its 5-bit value 0..31; characters outside the alphabet
     * have no entry.
     */
    private val base32Index = mutableMapOf<Char, Int>().apply {
        "0123456789bcdefghjkmnpqrstuvwxyz".forEachIndexed { index, char -> 
            this[char] = index }
    }

    private fun clampLatitude(latitude: Double): Double {
        return when {
            latitude > 90 -> 90.0
            latitude < -90 -> -90.0
            else -> latitude
        }
    }

    private fun wrapLongitude(longitude: Double): Double {
        var lng = longitude
        // One wrap by remainder: 190 becomes -180 + 10 = -170, and -190 becomes 180 + (-10) = 170.
        if (lng > 180) lng = -180 + (lng % 180)
        else if (lng < -180) lng = 180 + (lng % 180)
        return lng
    }

    /**
     * Builds one quadrant of offsets, with i and j running from 0 to the ceiling of the ratio,
     * both inclusive. With radius 1 and accuracies 0.6, ceil(1.67) = 2, so 3 × 3 = 9 items.
     */
    private fun gridPoints(
        coordinateValue: Double,
        latAccuracy: Double,
        lonAccuracy: Double,
        latMap: (Double) -> Double,
        lonMap: (Double) -> Double
    ): List<GridItem> {
        return buildList {
            for (i in 0..ceil(coordinateValue / latAccuracy).toInt()) {
                for (j in 0..ceil(coordinateValue / lonAccuracy).toInt()) {
                    add(GridItem(latMap(i.toDouble()).toInt(), lonMap(j.toDouble()).toInt()))
                }
            }
        }
    }

    /**
     * Writes each of the 32 digest bytes as two lowercase hex digits, giving 64 characters.
     */
    private fun sha256Hex(input: String): String {
        val bytes = MessageDigest.getInstance("SHA-256")
            .digest(input.toByteArray(Charsets.UTF_8))
        return buildString {
            for (b in bytes) append("%02x".format(b))
        }
    }

    // Appends up to [depth] successively shorter prefixes of the first geohash.
    private fun expandPrefixes(prefixes: List<String>, depth: Int): List<String> {
        val result = prefixes.toMutableList()
        var currentPrefix = prefixes.first()

        // For "u4pruy" and depth 3 this adds "u4pru", "u4pr" and "u4p".
        for (i in 0 until minOf(depth, currentPrefix.length)) {
            currentPrefix = currentPrefix.dropLast(1)
            result.add(currentPrefix)
        }

        return result
    }

    /**
     * precision is the number of characters per geohash.
     */
    fun findNearby(
        latitude: Double,
        longitude: Double,
        radiusKm: Double,
        precision: Int = 6,
        hash: Boolean = false
    ): List<String> {

        // The first value is the distance to the cell one step away in longitude, and the second
        // is the distance to the cell one step away in latitude.
        val (accuracyLatKm, accuracyLonKm) =
            estimateError(latitude, longitude, precision)

        // Grid cells in all four quadrants around the centre
        val gridCoordinates = buildList {
            // Offsets on an axis, such as (0,0), come out of several calls, and distinct keeps one
            // copy.
            addAll(
                gridPoints(
                    radiusKm,
                    accuracyLatKm,
                    accuracyLonKm,
                    { it },
                    { it }
                )
            )
            addAll(
                gridPoints(
                    radiusKm,
                    accuracyLatKm,
                    accuracyLonKm,
                    { -it },
                    { it }
                )
            )
            addAll(
                gridPoints(
                    radiusKm,
                    accuracyLatKm,
                    accuracyLonKm,
                    { -it },
                    { -it }
                )
            )
            addAll(
                gridPoints(
                    radiusKm,
                    accuracyLatKm,
                    accuracyLonKm,
                    { it },
                    { -it }
                )
            )
        }.distinct()

        val gridCoordinatesInsideEllipse = gridCoordinates.filter {
            isInsideEllipse(it, accuracyLatKm, accuracyLonKm, radiusKm)
        }

        val centralGeohash = try {
            encode(latitude, longitude, precision)
        } catch (e: Exception) {
            println("Error: $e")
            ""
        }

        val decoded = decode(centralGeohash)


        // Passes y as the latitude offset and x as the longitude offset, so each offset becomes
        // the hash of the cell that many cells from the centre.
        val neighborhoodPoints = gridCoordinatesInsideEllipse.map {
            neighborHash(decoded, centralGeohash.length, Pair(it.y, it.x))
        }
        var allPoints = neighborhoodPoints.distinct()

        // For a positive radius, offset (0,0) is first and passes the filter. The first hash is
        // then the centre's own, and its prefixes name larger enclosing cells.
        allPoints = expandPrefixes(allPoints, 3);
        // Hashing comes after prefix expansion, so the prefixes are digested too.
        if(hash) {
            allPoints = allPoints.map { sha256Hex(it) }
        }

        return allPoints
    }

    private fun decode(geohash: String): GeohashDecodingResult {
        val bounds = decodeBounds(geohash)
        // bounds holds latMin, lonMin, latMax and lonMax. The midpoint is the centre, and the gap
        // to the upper bound is the half-width error.
        val latitude = (bounds[0] + bounds[2]) / 2
        val longitude = (bounds[1] + bounds[3]) / 2

        val latError = bounds[2] - latitude
        val lonError = bounds[3] - longitude

        return GeohashDecodingResult(latitude, longitude, Pair(latError, lonError))
    }

    private fun decodeBounds(geohash: String): List<Double> {
        val lowerGeohash = geohash.lowercase()
        var latMin = -90.0
        var latMax = 90.0
        var lonMin = -180.0
        var lonMax = 180.0
        var isLongitude = true

        // Unknown characters are skipped by the labelled return, which acts as continue. Bits are
        // read high to low, alternating longitude then latitude; a 1 keeps the upper half.
        lowerGeohash.forEach { char ->
            val index = base32Index[char] ?: return@forEach
            (4 downTo 0).forEach { i ->
                val bit = (index shr i) and 1
                if (isLongitude) {
                    val mid = (lonMin + lonMax) / 2
                    if (bit == 1) lonMin = mid else lonMax = mid
                } else {
                    val mid = (latMin + latMax) / 2
                    if (bit == 1) latMin = mid else latMax = mid
                }
                isLongitude = !isLongitude
            }
        }

        return listOf(latMin, lonMin, latMax, lonMax)
    }

    private fun encode(latitude: Double, longitude: Double, precision: Int): String {
        val base32 = "0123456789bcdefghjkmnpqrstuvwxyz"
        val bits = mutableListOf<Char>()
        var latRange = -90.0 to 90.0
        var lonRange = -180.0 to 180.0
        var isEven = true
        var bit = 0
        var bitsCount = 0

        // Starts with longitude, and a value equal to the midpoint falls to the lower half. For
        // example, longitude 10 against mid 0 gives bit 1 and range 0..180.
        while (bits.size < precision) {
            if (isEven) {
                val mid = (lonRange.first + lonRange.second) / 2
                if (longitude > mid) {
                    bit = bit shl 1 or 1
                    lonRange = mid to lonRange.second
                } else {
                    bit = bit shl 1
                    lonRange = lonRange.first to mid
                }
            } else {
                val mid = (latRange.first + latRange.second) / 2
                if (latitude > mid) {
                    bit = bit shl 1 or 1
                    latRange = mid to latRange.second
                } else {
                    bit = bit shl 1
                    latRange = latRange.first to mid
                }
            }

            isEven = !isEven
            bitsCount++

            if (bitsCount == 5) {
                // After five bits, the value 0..31 picks a character, and the accumulators reset.
                bits.add(base32[bit])
                bit = 0
                bitsCount = 0
            }
        }

        return bits.joinToString("")
    }

    private fun haversineKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val R = 6371.0
        var dLat = toRadians(lat2 - lat1)
        var dLon = toRadians(lon2 - lon1)
        val sinDlat = sin(dLat / 2)
        val sinDlon = sin(dLon / 2)
        val aPart = sinDlat * sinDlat + cos(toRadians(lat1)) * cos(toRadians(lat2)) * sinDlon * sinDlon
        return 2 * R * atan2(sqrt(aPart), sqrt(1 - aPart))
    }

    private fun toRadians(degrees: Double): Double {
        return (degrees * (Math.PI / 180))
    }

    private fun estimateError(latitude: Double, longitude: Double, precision: Int): Pair<Double, Double> {
        val centralGeohash = try {
            encode(latitude, longitude, precision)
        } catch (e: Exception) {
            println("Error: $e")
            ""
        }

        val decoded = decode(centralGeohash)

        val northPoint = decode(neighborHash(decoded, centralGeohash.length, Pair(0, 1)))
        val eastPoint = decode(neighborHash(decoded, centralGeohash.length, Pair(1, 0)))
        val northDistance = haversineKm(decoded.latitude, decoded.longitude, northPoint.latitude, northPoint.longitude)
        val eastDistance = haversineKm(decoded.latitude, decoded.longitude, eastPoint.latitude, eastPoint.longitude)

        return Pair(northDistance, eastDistance)
    }

    private fun neighborHash(neighbor: GeohashDecodingResult, precision: Int, locationOffset: Pair<Int, Int>): String {
        // Doubling the half-width moves by whole cells: offset (1, -2) shifts one cell up in
        // latitude and two down in longitude.
        val latitude = clampLatitude(neighbor.latitude + locationOffset.first * neighbor.error.first * 2)
        val longitude = wrapLongitude(neighbor.longitude + locationOffset.second * neighbor.error.second * 2)

        return try {
            encode(latitude, longitude, precision)
        } catch (e: Exception) {
            println("Error: $e")
            "err"
        }
    }

    companion object
}
