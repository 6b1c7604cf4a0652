/*
 * Shows the user's regions in an Epoxy list and passes taps, edit toggles, drags and removal
 * requests to ManageRegionsViewModel. The view model's LiveData drives the screen: regions and the
 * editing flag become the controller's data, actions go to the navigator, removal events open a
 * confirm dialog, and a flag shows or hides the tutorial. A drag reorders only the controller's
 * copy until release, when the final order goes to the view model.
 */
package app.settings.region

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import app.analytics.SettingsAnalytics
import app.android.DisplayUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder as DialogBuilder
import livedata.LiveDataCombiner.combine
import app.ui.SettingsRegionUIModel
import app.util.moveElement
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.airbnb.epoxy.EpoxyTouchHelper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.databinding.FragmentRegionSettingsBinding
import nl.mivemex.main.fabDelegate
import nl.mivemex.settings.region.view.RegionSettingsController
import nl.mivemex.settings.region.view.RegionSettingsRegionViewModel
import tutorial.ManageRegionsTutorial
import userlocation.BaseFragment

class RegionSettingsFragment : BaseFragment(R.layout.fragment_region_settings),
    RegionSettingsCallbacks {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: RegionSettingsNavigator

    @Inject
    lateinit var settingsTracker: SettingsAnalytics

    /**
     * This is created through the injected viewModelFactory, which must be set before first
     * access.
     */
    private val viewModel: ManageRegionsViewModel by viewModels { viewModelFactory }

    private val addButton: FloatingActionButton? by fabDelegate()

    /**
     * The controller is lazy, and the fragment registers as its callbacks on first use in
     * onViewCreated.
     */
    private val regionController by lazy {
        RegionSettingsController().apply { callbacks = this@RegionSettingsFragment }
    }

    /**
     * This is lazy because requireActivity and layoutInflater need an attached fragment.
     * Confirming the tutorial marks it completed in the view model.
     */
    private val tutorialController by lazy {
        ManageRegionsTutorial(
            layoutInflater = layoutInflater,
            activity = requireActivity(),
            offset = DisplayUtils.dpToPx(45),
            onConfirmButtonClick = { viewModel.markTutorialCompleted() })
    }

    private val binding by viewBinding(FragmentRegionSettingsBinding::class.java, CreateMethod.BIND)

    /**
     * This stays null until setupRecyclerView runs, and startDrag does nothing before then.
     */
    private var itemTouchHelper: ItemTouchHelper? = null

    override fun onUserLocationClicked() {
        viewModel.onUserLocationClicked()
    }

    override fun onEditClicked() {
        viewModel.toggleEditing()
    }

    override fun onEditButtonDrawn(x: Float, y: Float) {
        // The button center is stored before the view model is told, so the tutorial already holds
        // the position when the view model reacts.
        tutorialController.manageButtonCenter = PointF(x, y)
        viewModel.onTutorialShown()
    }

    override fun onRegionSelected(regionUIModel: SettingsRegionUIModel) {
        viewModel.onRegionSelected(regionUIModel)
    }

    override fun onRegionRemoveRequested(region: SettingsRegionUIModel) {
        viewModel.requestRegionRemoval(region)
    }

    override fun startDrag(position: Int) {
        // With no helper yet, or no bound view holder at that position, the drag request is
        // dropped.
        val currentItemTouchHelper = itemTouchHelper ?: return
        binding.recyclerView.findViewHolderForAdapterPosition(position)?.let {
            currentItemTouchHelper.startDrag(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The add button is made visible again and the screen is tracked on every resume, not only
        // the first.
        addButton?.visibility = View.VISIBLE
        settingsTracker.trackRegionsScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setController(regionController)
        // With no item animator, rows are not animated when the controller data is replaced during
        // a drag.
        binding.recyclerView.itemAnimator = null
        setupAddButton()
        setupRecyclerView()
        observeViewModel()
    }

    private fun setupAddButton() {
        // The listener is set in a posted runnable, after the view is laid out. If addButton is
        // null then, no listener is set.
        view?.post { addButton?.setOnClickListener { viewModel.onAddClicked() } }
    }

    private fun setupRecyclerView() {
        // Dragging is limited to region row models, and the helper is kept for startDrag.
        itemTouchHelper = EpoxyTouchHelper.initDragging(regionController)
            .withRecyclerView(binding.recyclerView).forVerticalList()
            .withTarget(RegionSettingsRegionViewModel::class.java)
            .andCallbacks(RegionEpoxyCallbacks())
    }

    private fun observeViewModel() {
        // Each action is passed straight to the navigator, which starts the matching screen.
        viewModel.actionEventState.observe(viewLifecycleOwner, navigator::navigate)
        // The controller always gets regions and the editing flag together as one pair, which the
        // drag callbacks read back from currentData.
        combine(viewModel.regionsState, viewModel.editingState) { regions, isEditing ->
            regions to isEditing
        }.observe(viewLifecycleOwner) {
            regionController.setData(it)
        }
        viewModel.regionEventState.observe(viewLifecycleOwner) { showRemoveRegionDialog(it) }

        viewModel.showTutorial.observe(viewLifecycleOwner) {
            showManageRegionTutorial(it)
        }
    }

    /**
     * True shows the tutorial and logs the confirm on every such emission; false hides it.
     */
    private fun showManageRegionTutorial(shouldShow: Boolean) {
        if (shouldShow) {
            tutorialController.show()
            settingsTracker.trackRegionsExplainConfirm()
        } else {
            tutorialController.hide()
        }
    }

    private fun showRemoveRegionDialog(regionUIModel: SettingsRegionUIModel?) {
        // A null event means there is no pending removal, so no dialog opens.
        val regionUIModelToRemove = regionUIModel ?: return
        // The region is removed only on the positive button; cancel just dismisses the dialog.
        DialogBuilder(requireContext())
            .setMessage(getString(R.string.delete_region_message, regionUIModelToRemove.name))
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.removeRegion(regionUIModelToRemove) }
            .setNegativeButton(android.R.string.cancel, null).create().show()
    }

    companion object {

        fun newInstance(): Fragment {
            return RegionSettingsFragment()
        }
    }

    inner class RegionEpoxyCallbacks : EpoxyTouchHelper.DragCallbacks<RegionSettingsRegionViewModel>() {

        override fun onModelMoved(
            fromPosition: Int,
            toPosition: Int,
            model: RegionSettingsRegionViewModel,
            itemView: View
        ) {

            // During a drag only the controller data changes, with the editing flag kept as is;
            // the view model gets the order in onDragReleased.
            val data = regionController.currentData ?: return
            var regions: List<SettingsRegionUIModel> = data.first
            val isEditing = data.second

            val region = model.region
            // The adapter position goes through positionToRegionIndex before the move, because
            // moveElement works on indices of the regions list.
            val regionPosition = regionController.positionToRegionIndex(toPosition)
            regions = regions.moveElement(region, regionPosition)
            // The new pair rebuilds the rows in moved order, so later moves in the same drag start
            // from it.
            regionController.setData(regions to isEditing)
        }

        override fun onDragReleased(model: RegionSettingsRegionViewModel?, itemView: View?) {
            // The order left in the controller after the last move is sent as final; if there is
            // no data, nothing is sent.
            val regionUIModels = regionController.currentData?.first ?: return
            viewModel.reorderRegions(regionUIModels)
        }

        override fun isDragEnabledForModel(model: RegionSettingsRegionViewModel?): Boolean {
            // Dragging is allowed only while editing, and stays off before any
            // data arrives.
            return regionController.currentData?.second ?: false
        }
    }
}
