package app.koin

import app.core.Koin
import app.util.MapFactory

/**
 * Holds property values by their key.
 */
class PropertyRegistry(private val koin: Koin) {
    /**
     * Keys are property names, and values are stored untyped as Any.
     */
    private val values = MapFactory.createMap<String, Any>()
}
