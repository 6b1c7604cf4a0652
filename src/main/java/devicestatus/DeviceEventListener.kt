/*
 * Callbacks the device status view model dispatches to open system settings, the store page or a
 * permission request.
 */
package devicestatus

interface DeviceEventListener {

  fun showDoNotDisturbSettings()

  fun showPlayServicesInStore()

  fun showBatteryOptimizationRequest()

  fun showBatterySaverSettings()

  fun showNotificationSettings()

  fun showBackgroundRestrictionSettings()

  fun showLocationPermissionSettings()

  fun showWirelessSettings()
}
