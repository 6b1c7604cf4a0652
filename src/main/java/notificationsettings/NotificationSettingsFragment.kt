/*
 * Shows the notification settings list and wires it both ways. Region state from the view model
 * goes into the list controller, which renders rows in the recycler view. Row toggles return
 * through the callbacks this fragment implements, which update the view model and then log
 * analytics. View model actions go to the navigator. The list is bound in onViewCreated before
 * observation starts in onActivityCreated, so the controller is attached before any state arrives.
 */
package notificationsettings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.analytics.SettingsAnalytics
import app.notification.ui.NotificationRegionUIModel
import app.notifications.ui.NotificationAnalytics
import app.regions.NotificationSettingsViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.databinding.FragmentNotificationSettingsBinding
import nl.mivemex.main.fabDelegate
import nl.mivemex.settings.notification.view.NotificationSettingsController
import userlocation.BaseFragment

/**
 * Fragment used to enable/disable notifications. This list the regions that can be set to get notifications
 * See also: [NotificationSettingsViewModel], [NotificationSettingsController]
 */
class NotificationSettingsFragment : BaseFragment(R.layout.fragment_notification_settings), NotificationSettingsCallbacks {

    @get:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var settingsTracker: SettingsAnalytics

    @Inject
    lateinit var notificationTracker: NotificationAnalytics

    @Inject
    lateinit var navigator: NotificationSettingsNavigator

    /**
     * The factory lambda is read only when the view model is first used, so injection must be done
     * before observeViewModel runs.
     */
    private val viewModel by viewModels<NotificationSettingsViewModel> { viewModelFactory }

    private val addButton by fabDelegate()

    private val ui by viewBinding(FragmentNotificationSettingsBinding::class.java, CreateMethod.BIND)

    /**
     * Built on first use, and setting callbacks to this fragment routes row toggles to
     * setRegionEnabled and setUserLocationEnabled.
     */
    private val controller: NotificationSettingsController by lazy {
        NotificationSettingsController().apply {
            callbacks = this@NotificationSettingsFragment
        }
    }

    companion object {
        fun createFragment(): Fragment = NotificationSettingsFragment()
    }

    private fun observeViewModel() {
        // Tied to the view lifecycle, so these observers stop when the view is destroyed.
        viewModel.regionState.observe(viewLifecycleOwner, controller::setData)
        viewModel.actions.observe(viewLifecycleOwner, navigator::navigate)
    }

    override fun setRegionEnabled(region: NotificationRegionUIModel, enabled: Boolean) {
        viewModel.setRegionNotification(region, enabled)
        notificationTracker.trackNotification(enabled)
    }

    override fun setUserLocationEnabled(enabled: Boolean) {
        viewModel.setUserLocationNotification(enabled)
        notificationTracker.trackLocation(enabled)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the button is hidden again each time the screen returns; a null
        // button is skipped.
        addButton?.visibility = View.GONE
        settingsTracker.trackNotificationsScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.recyclerView.setController(controller)
        // With no item animator, toggling a row redraws it without change animations.
        ui.recyclerView.itemAnimator = null
    }
}
