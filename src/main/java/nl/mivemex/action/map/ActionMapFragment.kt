/*
 * Displays one action on a map, either as a bare preview or with a details overlay. States reach
 * the view model through setState, and the fragment renders them only once ActionMapController
 * reports the map ready. The call-police button sends a request to the view model, and the
 * fragment answers the resulting event by calling CallNavigator. The fragment also forwards its
 * own lifecycle callbacks to the embedded MapView.
 */
package nl.mivemex.action.map

import action.ActionState
import action.ActionState.ActionDetails
import action.ActionState.ActionPreview
import action.ActionViewModel
import action.EmergencyAction
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.action.ActionType
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.navigation.CallNavigator
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.databinding.FragmentActionsMapBinding

class ActionMapFragment : HiltActionMapFragment(R.layout.fragment_actions_map) {
    private val binding: FragmentActionsMapBinding by viewBinding(CreateMethod.BIND)

    @Inject
    lateinit var callNavigator: CallNavigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val stateViewModel: ActionViewModel by viewModels { viewModelFactory }
    /**
     * Lazy, so the controller is built on first use, after the view and binding exist; it draws on
     * the map view and the highlight view.
     */
    private val mapController by lazy { ActionMapController(binding.actionsMapMapView, binding.actionsMapMapHighlight) }

    private fun showActionDetails(actionDetails: ActionDetails) = with(binding) {
        actionMapTitle.text = when (actionDetails.actionType) {
            // Child alarms pick a title by radius: 400_000 m is at least 360_000 and gets the
            // first string, while 50_000 m gets the region string.
            ActionType.CHILD_ALARM -> if (actionDetails.actionRadiusInMeters >= 360_000L)
                getString(R.string.alert_dialog_action_map_child_alarm_nlp)
            else
                getString(R.string.alert_dialog_action_map_child_alarm_region)
            else -> actionDetails.municipality
        }!!
        actionMapRadiusText.text = actionDetails.actionDistanceUIModel?.let {
            // Only the format string depends on the threshold: 1_500 m uses the kilometres string,
            // while exactly 1_000 m still uses metres; the number itself comes from the model's
            // text.
            if (it.valueInMeters > 1_000) {
                getString(R.string.map_distance_kilometres, actionDetails.actionDistanceUIModel?.text ?: "")
            } else {
                getString(R.string.map_distance_metres, actionDetails.actionDistanceUIModel?.text ?: "")
            }
        }
        listOf(actionMapCloseButton, actionMapTitle).forEach { it.visibility = View.VISIBLE }
        // For DBO the radius icon, radius text and call button are not made visible, so they keep
        // whatever visibility they had.
        if (actionDetails.actionType != ActionType.DBO) listOf(actionMapRadiusIcon, actionMapRadiusText, actionMapCallPoliceButton).forEach { it.visibility = View.VISIBLE }
    }

    private fun hideActionViews() = with(binding) {
        listOf(actionMapCloseButton, actionMapTitle, actionMapRadiusIcon, actionMapRadiusText, actionMapCallPoliceButton).forEach { it.visibility = View.GONE }
    }

    /**
     * A preview hides the whole overlay, while details show it; in both cases the controller
     * redraws the map.
     */
    private fun bindState(state: ActionState) {
        when (state) {
            is ActionPreview -> {
                hideActionViews()
                mapController.showPreview(state)
            }
            is ActionDetails -> {
                showActionDetails(state)
                mapController.showDetails(state)
            }
        }
    }

    private fun observeMapCallback() {
        // State is observed only after the map is ready, so bindState never reaches the controller
        // before the map can be drawn on.
        mapController.whenMapReady {
            stateViewModel.state.observe(viewLifecycleOwner) { bindState(it) }
        }
    }

    private fun observeEmergencyEvents() {
        stateViewModel.actionEvents.observe(viewLifecycleOwner) {
            when (it) {
                // Other emergency events are ignored here.
                EmergencyAction.OPEN_EMERGENCY_CALL -> callNavigator.callPolice()
                else -> Unit
            }
        }
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    private fun onCallPoliceClicked() {
        stateViewModel.openEmergencyCall()
    }

    /**
     * The state is stored in the view model, and the state observer renders it once the map is
     * ready.
     */
    fun setState(state: ActionState) {
        stateViewModel.setState(state)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeMapCallback()
        observeEmergencyEvents()
    }

    override fun onDestroyView() {
        // The MapView must receive each lifecycle call itself; it is destroyed before super so the
        // binding is still reachable.
        binding.actionsMapMapView.onDestroy()
        super.onDestroyView()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.actionsMapMapView.onLowMemory()
    }

    override fun onPause() {
        binding.actionsMapMapView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.actionsMapMapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.actionsMapMapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before any other MapView call, and it gets the saved state that
        // onSaveInstanceState wrote.
        binding.actionsMapMapView.onCreate(savedInstanceState)

        with(binding) {
            actionMapCloseButton.setOnClickListener { onBackClicked() }
            actionMapCallPoliceButton.setOnClickListener { onCallPoliceClicked() }
        }
    }


    companion object {
        fun newInstance(state: ActionState): Fragment = ActionMapFragment().apply {
            // This key must match the one ActionMapStateReader reads.
            arguments = bundleOf("ACTION_MAP_STATE_EXTRA_KEY" to state)
        }
    }
}
