package devicestatus

/**
 * Receives help and info events from DeviceStatusViewModel.deviceEvents.
 */
interface DeviceEventListener {

  fun showBatteryWarning()

  fun showPairingHelp()

  fun showDeviceInfo()

  fun showTroubleshoot()

  fun showHelpDialog()

  fun showFirmwareUpdate()

  fun showRecoveryHelp()

  fun showSupportContact()
}
