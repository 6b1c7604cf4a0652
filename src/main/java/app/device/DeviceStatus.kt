package app.device

/**
 * The device's state as the app sees it. Only whether it is online is known so far.
 */
class DeviceStatus(private val online: Boolean) {
    fun isOnline(): Boolean = online
}
