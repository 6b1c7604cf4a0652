/*
 * Shows the device status screen by binding DeviceStatusViewModel into a data-binding layout and
 * then reacting to its events. Those reactions open system settings, show snackbars and info
 * popups, or show the success and failed-test dialogs. The fragment passes itself as the observer
 * of both deviceEvents and statusEventsView, and the countdown stream controls the action button.
 * A local broadcast receiver is registered for each view and passes received notification ids to
 * the view model. The failed-test dialog reports back through a fragment result, and the report
 * screen's result can show a snackbar.
 */
package app.devicestatus

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.material.floatingactionbutton.FloatingActionButton

import androidx.lifecycle.ViewModelProvider
import app.android.ContextSettingsUtils.openAppDetailsSettings
import app.android.ContextSettingsUtils.openAppNotificationSettings
import app.android.ContextSettingsUtils.openBatterySaverSettings
import app.android.ContextSettingsUtils.openDoNotDisturbSettings
import app.android.ContextSettingsUtils.openPlayStore
import app.android.ContextSettingsUtils.openWirelessSettings
import app.android.ContextSettingsUtils.requestIgnoreBatteryOptimizations
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import extensions.showMessage

import devicestatus.DeviceEventListener
import devicestatus.DeviceStatusListener
import devicestatus.DeviceStatusViewModel

import nl.mivemex.R
import nl.mivemex.databinding.FragmentDeviceStatusBinding
import nl.mivemex.databinding.ViewDeviceStatusInformationBinding
import nl.mivemex.main.fabDelegate
import nl.mivemex.settings.feedback.NotificationReportActivity
import userlocation.BaseFragment

class DeviceStatusFragment :
  BaseFragment(R.layout.fragment_device_status),
  DeviceEventListener,
  DeviceStatusListener {

  companion object Factory {

    /**
     * Создает новый фрагмент [DeviceStatusFragment]
     * @param showSuccessDialog указывает, нужно ли показать диалог об успешном уведомлении
     */
    fun newInstance(showSuccessDialog: Boolean?): Fragment {
      return DeviceStatusFragment().apply {
        // The flag is stored under the key that shouldShowSuccessDialog reads, and a null flag is
        // read back as false.
        arguments = bundleOf("ShowNotificationSuccessDialogKey" to showSuccessDialog)
      }
    }
  }

  /**
   * This must be assigned before onViewCreated, where viewModel is first read, because the
   * viewModels factory lambda reads it.
   */
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val viewModel: DeviceStatusViewModel by viewModels { viewModelFactory }
  private val addButton: FloatingActionButton? by fabDelegate()

  /**
   * The BIND mode binds the fragment's existing layout view, so ui is only usable while that view
   * exists.
   */
  private val uiDelegate = viewBinding(FragmentDeviceStatusBinding::class.java, CreateMethod.BIND)

  private val ui by uiDelegate
  /**
   * The launcher is registered in a field initializer, before the fragment is created, and every
   * result goes to onActivityResult.
   */
  private val activityResultLauncher: ActivityResultLauncher<Intent> =
    registerForActivityResult(StartActivityForResult()) { activityResult ->
      onActivityResult(activityResult)
    }

  // один приёмник на фрагмент: его регистрируют в onViewCreated и снимают в onDestroyView
  private val receiver = StatusReceiver()
  /**
   * It is looked up again on each access through requireContext, so it throws if the fragment is
   * detached.
   */
  private val localBroadcastManager: LocalBroadcastManager
    get() = LocalBroadcastManager.getInstance(requireContext())
  /**
   * The dialog is created on first use and then reused for the rest of the fragment's life.
   */
  private val testFailedDialog by lazy { TestFailedDialog() }
  private val successDialog by lazy { SuccessDialog() }
  private val notificationManager: NotificationManager
    get() = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
  /**
   * This is null when there are no arguments, and only an explicit true requests the success
   * dialog.
   */
  private val shouldShowSuccessDialog: Boolean?
    get() = arguments?.getBoolean("ShowNotificationSuccessDialogKey", false)

  private fun bindViews() {
    ui.viewModel = viewModel
    ui.lifecycleOwner = viewLifecycleOwner
  }

  private fun onActivityResult(activityResult: ActivityResult) {
    // Only this result code shows the notifications-not-allowed snackbar, and every other result
    // is ignored.
    if (activityResult.resultCode == 9) {
      ui.scrollView.showMessage(
        R.string.device_status_not_allowed_notifications,
        backgroundRes = R.color.snackbar_default
      )
    }
  }

  /**
   * All three observations are tied to viewLifecycleOwner, so they end with the view and are added
   * again for the next view.
   */
  private fun observeViewModel() {
    viewModel.run {
      deviceEvents.observe(viewLifecycleOwner, this@DeviceStatusFragment)
      statusEventsView.observe(viewLifecycleOwner, this@DeviceStatusFragment)
      countdown.observe(viewLifecycleOwner, this@DeviceStatusFragment::onCooldownChanged)
    }
  }

  private fun onCooldownChanged(cooldown: Long) {
    // Zero means idle, so the button is enabled with the idle text; any other value, such as 12,
    // disables the button and shows 12 seconds left.
    if (cooldown == 0L) {
      ui.actionButton.isEnabled = true
      ui.actionButton.text = getString(R.string.action_button_text_idle)
    } else {
      // On every non-zero countdown value, the id of each currently shown notification is passed
      // to the view model.
      val activeNotifications = notificationManager.activeNotifications
      for (activeNotification in activeNotifications)
        viewModel.onNotificationResult(activeNotification.id)
      ui.actionButton.isEnabled = false
      ui.actionButton.text = getString(R.string.action_button_text_seconds_left, cooldown)
    }
  }

  /**
   * Only the NotificationReceived action reaches StatusReceiver.
   */
  private fun registerReceiver() {
    localBroadcastManager.registerReceiver(
      receiver,
      IntentFilter().apply { addAction("NotificationReceived") })
  }

  private fun showInfoPopup(anchor: View, text: Int) {
    val popupWidth = anchor.resources.getDimensionPixelSize(R.dimen.space_m_l)
    val binding = ViewDeviceStatusInformationBinding.inflate(layoutInflater)
    // The last argument makes the popup focusable, and the content click listener set below
    // dismisses it.
    val popup = PopupWindow(
      binding.root,
      popupWidth,
      ViewGroup.LayoutParams.WRAP_CONTENT,
      true
    )
    binding.text = getString(text)
    binding.clickListener = View.OnClickListener { popup.dismiss() }
    // The x offset puts the popup's right edge at the anchor's centre, and the y offset moves the
    // popup up by half the anchor's height; for example, width 200 with a 48x48 anchor gives
    // offsets -176 and -24.
    val xOffset = popupWidth - (anchor.width / 2)
    val yOffset = anchor.height / 2
    popup.showAsDropDown(anchor, -xOffset, -yOffset)
  }

  override fun onStart() {
    super.onStart()
    // The shared floating action button is hidden on every start, and the safe call covers a
    // delegate that yields null.
    addButton?.visibility = View.GONE
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindViews()
    observeViewModel()
    // This is paired with unregisterReceiver in onDestroyView, so each view has exactly one
    // registration.
    registerReceiver()
    // The failed dialog's "report a problem" row.
    parentFragmentManager.setFragmentResultListener(TestFailedDialog.REPORT_PROBLEM, viewLifecycleOwner) { _, _ ->
      viewModel.requestReportProblem()
    }

    // This runs on every view creation, so a recreated view asks for the dialog again while the
    // argument stays true.
    if (shouldShowSuccessDialog == true)
      viewModel.requestSuccessDialog()
  }

  override fun onDestroyView() {
    // Without this, the receiver would still get broadcasts after the view and ui are gone, and a
    // new view would register it a second time.
    localBroadcastManager.unregisterReceiver(receiver)
    super.onDestroyView()
  }

  override fun showNotificationSettings() {
    context?.also {
      it.openAppNotificationSettings()
    }
  }

  override fun showTestNotificationSent() {
    ui.scrollView.showMessage(
      R.string.device_status_name_change_success,
      backgroundRes = R.color.snackbar_default
    )
  }

  override fun showTestNotificationReceived() {
    // The tag is the class's toString value, for example "class app.devicestatus.SuccessDialog".
    successDialog.show(parentFragmentManager, SuccessDialog::class.java.toString())
  }

  override fun showReportProblem(notificationUuid: String?) {
    // The uuid is passed as an extra and may be null, and the report screen's result comes back
    // through activityResultLauncher.
    activityResultLauncher.launch(
      Intent(requireContext(), NotificationReportActivity::class.java).putExtra("NotificationUuid", notificationUuid)
    )
  }

  override fun showBatterySaverSettings() {
    context?.also {
      it.openBatterySaverSettings()
    }
  }

  override fun showWirelessSettings() {
    context?.also {
      it.openWirelessSettings()
    }
  }

  override fun showPrimaryInfo() {
    val anchor = ui.headerPrimary.information
    showInfoPopup(anchor, R.string.device_status_primary_info_text)
  }

  override fun showLocationPermissionSettings() {
    context?.also {
      it.openAppDetailsSettings()
    }
  }

  override fun showLoadError() {
    ui.scrollView.showMessage(
      R.string.device_status_loading_error,
      backgroundRes = R.color.snackbar_error
    )
  }

  override fun showCountdownFinished() {
    testFailedDialog.show(parentFragmentManager, TestFailedDialog::class.java.toString())
  }

  override fun showBackgroundRestrictionSettings() {
    context?.also {
      it.openAppDetailsSettings()
    }
  }

  override fun showPlayServicesInStore() {
    context?.also {
      // Opens the store page for the Google Play services package.
      it.openPlayStore(GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_PACKAGE)
    }
  }

  override fun showBatteryOptimizationRequest() {
    context?.also {
      it.requestIgnoreBatteryOptimizations()
    }
  }

  override fun showSecondaryInfo() {
    val anchor = ui.headerSecondary.information
    showInfoPopup(anchor, R.string.device_status_secondary_info_text)
  }

  override fun showTertiaryInfo() {
    val anchor = ui.headerTertiary.information
    showInfoPopup(anchor, R.string.device_status_tertiary_info_text)
  }

  override fun showDoNotDisturbSettings() {
    context?.also {
      it.openDoNotDisturbSettings()
    }
  }

  override fun showQuaternaryInfo() {
    val anchor = ui.headerQuaternary.information
    showInfoPopup(anchor, R.string.device_status_quaternary_info_text)
  }

  inner class StatusReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
      // A broadcast without the extra gives -1, and that value is still passed to the view model.
      val id = intent.getIntExtra("NotificationId", -1)
      viewModel.setReceivedNotificationId(id)
    }
  }
}
