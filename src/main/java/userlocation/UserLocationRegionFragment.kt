/*
 * Shows the list of region actions for the user's location, or a message with a settings button
 * when device location is off or location permission is denied. On view creation it connects the
 * list's callbacks to the view model, asks for coarse and fine location permission, and observes
 * view-model LiveData tied to the view lifecycle. While the fragment is resumed, a broadcast
 * receiver passes location on/off changes to the view model. Each resume also re-reads the
 * permission, so changes made in system settings are picked up.
 */
package userlocation

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.location.LocationManagerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import livedata.zip
import location.LocationState
import nl.mivemex.R
import nl.mivemex.databinding.FragmentUserLocationRegionBinding
import nl.mivemex.presentation.action.region.UserLocationActionsViewModel
import app.android.ContextSettingsUtils.hasLocationPermission
import upload.UploadState

class UserLocationRegionFragment : BaseFragment(R.layout.fragment_user_location_region) {

    companion object {
        fun createFragment(): Fragment = UserLocationRegionFragment()
    }

    @Inject
    lateinit var navigator: RegionNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel by viewModels<UserLocationActionsViewModel> { viewModelFactory }

    /**
     * Registered in a field initializer because activity-result launchers must be registered
     * before the fragment is started; each result is sent to onPermissionsResult.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionsResult(it)
        }

    private val binding: FragmentUserLocationRegionBinding by viewBinding(CreateMethod.BIND)

    /**
     * When location is enabled, the upload state is shown. Disabled location and denied permission
     * each show a message whose button calls a different view-model handler. Any other state
     * leaves the list as it was.
     */
    private fun handleLocationState(uploadState: UploadState, locationState: LocationState) {
        when (locationState) {
            LocationState.ENABLED -> binding.userLocationRegionActionsList.showState(uploadState)
            LocationState.DISABLED -> binding.userLocationRegionActionsList.showMessageWithAction(
                messageResId = R.string.location_off_message,
                buttonTextResId = R.string.location_settings_button,
                onButtonClick = viewModel::onLocationSettingsClicked
            )
            LocationState.PERMISSION_DENIED -> binding.userLocationRegionActionsList.showMessageWithAction(
                messageResId = R.string.location_permission_message,
                buttonTextResId = R.string.location_settings_button,
                onButtonClick = viewModel::onPermissionSettingsClicked
            )
            else -> {}
        }
    }

    /**
     * Reads the current grant from the context rather than from a request result, so a permission
     * changed in system settings while the fragment was paused is seen.
     */
    private fun refreshLocationState() {
        viewModel.setPermissionGranted(requireContext().hasLocationPermission())
    }

    /**
     * Asks the system location service whether location is switched on at all, independent of any
     * provider or permission.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return LocationManagerCompat.isLocationEnabled(locationManager)
    }

    // Location access counts as granted when at least one of the requested permissions was granted.
    private fun onPermissionsResult(map: Map<String, Boolean>) {
        viewModel.setPermissionGranted(map.values.any { it })
    }

    private fun observeViewModel() {
        // Copied into a local once, so each observer closure uses this view's binding directly
        // rather than the delegate.
        val binding = binding
        viewModel.showDeviceActionRequired.observe(viewLifecycleOwner) {
            binding.userLocationRegionActionsList.showDeviceActionRequired = it
        }
        viewModel.actions.observe(viewLifecycleOwner) { binding.userLocationRegionActionsList.actions = it }
        viewModel.navigation.observe(viewLifecycleOwner) { navigator.navigate(it) }
        // Rendering waits for the zipped pair, so it needs both an upload state and a location
        // state.
        viewModel.uploadState.zip(viewModel.locationState).observe(viewLifecycleOwner) { (uploadState, locationState) ->
            handleLocationState(uploadState, locationState)
        }
    }

    private fun setupActionsList() {
        binding.userLocationRegionActionsList.run {
            this.onRefresh = viewModel::onRefresh
            this.onRetryClick = viewModel::onRetry
            this.onActionClick = viewModel::onActionClicked
            this.onDeviceActionDismissed = viewModel::onDismissDeviceActionRequired
            this.onDeviceActionClick = viewModel::onDeviceActionRequiredClicked
        }
    }

    /**
     * Ignores other actions and re-queries the system instead of reading extras from the intent.
     */
    private val locationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                viewModel.setLocationEnabled(isLocationEnabled())
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with the registration in onResume, so the receiver is registered only while
        // resumed and never twice.
        requireActivity().unregisterReceiver(locationReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Set before registering, because provider changes while paused were not received.
        viewModel.setLocationEnabled(isLocationEnabled())
        requireActivity().registerReceiver(locationReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))

        refreshLocationState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupActionsList()
        // Runs on every view creation; the answer arrives later through the launcher callback, not
        // here.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        )
        observeViewModel()
    }
}
