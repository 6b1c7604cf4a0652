/*
 * The fragment works with two view models. ActionsViewModel is made by the factory and scoped to
 * this fragment. ActionListViewModel is shared with the parent fragment and supplies the list that
 * region() searches. onViewCreated connects the list view's callbacks to ActionsViewModel and
 * observes its actions, state and events for the lifetime of the view.
 */
package regionpage

import actionlist.ActionListViewModel
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.actions.ActionsEvent
import app.actions.ActionsViewModel
import app.geo.ActionRegion
import model.ActionRegionItem
import nl.mivemex.R
import nl.mivemex.action.details.ActionDetailsActivity
import nl.mivemex.databinding.FragmentActionRegionBinding
import userlocation.BaseFragment

/**
 * The tab of one saved region in the actions overview: its actions, newest first, with loading,
 * empty and error states, pull-to-refresh and retry; a row opens the action's details.
 */
class RegionFragment : BaseFragment(R.layout.fragment_action_region) {

    companion object {
        private const val REGION_ID = "REGION_ID"

        fun newInstance(regionId: Long): RegionFragment =
            RegionFragment().apply { arguments = bundleOf(REGION_ID to regionId) }
    }

    /**
     * Must be assigned before viewModel is first read in onViewCreated, or the lateinit access
     * throws.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: ActionsViewModel by viewModels { viewModelFactory }

    /** The overview's view model, which holds the saved regions its tabs were made from. */
    private val overviewViewModel: ActionListViewModel by viewModels({ requireParentFragment() })

    /** The region of this tab, looked up by id among the overview's regions. */
    fun region(): ActionRegion? {
        // getLong gives 0 when the key is absent; newInstance always puts the id.
        val regionId = requireArguments().getLong(REGION_ID)
        // Null while the overview's list has no value yet, or when it no longer holds this id.
        return overviewViewModel.getActionItems().value
            ?.filterIsInstance<ActionRegionItem.Region>()
            ?.firstOrNull { it.id == regionId }
            ?.region
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = FragmentActionRegionBinding.bind(view).actionsList
        list.onRefresh = viewModel::refresh
        list.onRetryClick = viewModel::onRegionReset
        list.onActionClick = viewModel::openAction
        // Tied to viewLifecycleOwner, so observers stop with the view and a recreated view does
        // not add duplicates.
        viewModel.actions.observe(viewLifecycleOwner) { list.actions = it }
        viewModel.regionState.observe(viewLifecycleOwner, list::showState)
        viewModel.events.observe(viewLifecycleOwner) { event ->
            if (event is ActionsEvent.OpenAction) {
                startActivity(ActionDetailsActivity.createIntent(requireContext(), event.action, event.actionRegionArea))
            }
        }
    }
}
