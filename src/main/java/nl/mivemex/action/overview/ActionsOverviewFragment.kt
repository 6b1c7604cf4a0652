/*
 * Shows action regions as tabbed pages in a ViewPager, driven by the view model's LiveData
 * streams. onViewCreated links the tabs to the pager, registers this fragment as page listener,
 * posts an initial selection, sets the adapter, wires the add button and then starts observing.
 * The observed streams replace the adapter's items, forward add-region events to the navigator,
 * set orange badges on tabs and show or hide two tutorials. Page selections are reported to
 * analytics by position, using the adapter's current item count to find the last tab.
 */
package nl.mivemex.action.overview

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import actionlist.ActionListAnalytics
import actionlist.ActionListViewModel
import app.region.CreateRegionAnalytics
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import model.ActionRegionItem
import nl.mivemex.R
import nl.mivemex.databinding.FragmentActionsOverviewBinding
import nl.mivemex.main.fabDelegate
import tutorial.DismissibleTutorial
import tutorial.RegionTutorial
import app.android.DisplayUtils.dpToPx

@AndroidEntryPoint
@Suppress("TooManyFunctions")
class ActionsOverviewFragment : HiltActionsOverviewFragment(R.layout.fragment_actions_overview),
    ViewPager.OnPageChangeListener {

    @Inject lateinit var navigator: ActionsOverviewNavigator
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var addRegionTracker: CreateRegionAnalytics
    @Inject lateinit var actionsOverviewTracker: ActionListAnalytics

    private val viewModel: ActionListViewModel by viewModels { viewModelFactory }
    /**
     * Lazy because requireContext needs an attached fragment; first touched in onViewCreated.
     */
    private val pagerAdapter by lazy { ActionsOverviewPagerAdapter(childFragmentManager, requireContext()) }
    private val addButton by fabDelegate()
    /**
     * Created on first use; dismissing it tells the view model the tab tutorial is done and tracks
     * the confirmation.
     */
    private val tabTutorial by lazy {
        DismissibleTutorial(
            layoutInflater,
            requireActivity()
        ) {
            viewModel.onFirstActiveActionTutorialDismissed()
            addRegionTracker.trackExplainConfirm()
        }
    }

    /**
     * Because the addRegionTutorial has to anchor to the add region fab, it can only be initialized
     * inside the [ActionsOverviewFragment] after the [addButton] gets initialized first.
     */
    private var addRegionTutorial: RegionTutorial? = null

    /**
     * The fab is the anchor, and the 45 dp value is turned into pixels so it scales with screen
     * density.
     */
    private fun createAddRegionTutorial(anchor: View) = RegionTutorial(
        layoutInflater,
        requireActivity(),
        anchor,
        dpToPx(45),
        viewModel::onAddRegionTutorialDismissed
    )

    private val ui by viewBinding<FragmentActionsOverviewBinding>()

    private fun attachAddButton() {
        // Runs on a later pass of the main loop; if the view is gone or addButton is null, no
        // listener is set.
        view?.post {
            addButton?.setOnClickListener {
                viewModel.onAddRegionClicked()
                actionsOverviewTracker.trackAddNewRegion()
            }
        }
    }

    companion object

    private fun observeViewModel() {
        // Each emission replaces the adapter's items, which onPageSelected reads to find the last
        // tab.
        viewModel.getActionItems().observe(viewLifecycleOwner, ::bindPages)
        viewModel.openAddRegionEvents.observe(viewLifecycleOwner, navigator::navigate)
        // firstActiveActionHintVisible (an action is active and the tab tutorial is not done) times the tab
        // tutorial; addRegionHintVisible (tab tutorial done, add-region one not) the spotlight.
        viewModel.firstActiveActionHintVisible.observe(
            viewLifecycleOwner,
            ::showFirstActiveActionTutorialStatus
        )
        viewModel.addRegionHintVisible.observe(
            viewLifecycleOwner,
            ::showAddRegionTutorialStatus
        )
        viewModel.regionTabStates.observe(viewLifecycleOwner, ::bindActiveActionRegionStatus)
        // Tab 0 is the user-location page, so its badge follows this flag instead of
        // regionTabStates.
        viewModel.userLocationHasActiveAction.observe(viewLifecycleOwner) { completed ->
            setTabHighlight(0, completed)
        }
    }

    private fun scheduleInitialTabSelection() {
        // ViewPager fires no selection for the page it opens on, so tab 0 is reported by hand once
        // the queued work runs.
        ui.pager.post { onPageSelected(0) }
    }

    private fun bindPages(items: List<ActionRegionItem>) {
        pagerAdapter.items = items
    }

    private fun bindActiveActionRegionStatus(statuses: List<Pair<Int, Boolean>>) {
        // Each pair is a tab index and whether that tab gets a badge.
        statuses.forEach { (tabIndex, status) -> setTabHighlight(tabIndex, status) }
    }

    private fun setTabHighlight(index: Int, status: Boolean) {
        if (status) highlightTab(index) else unhighlightTab(index)
    }

    private fun highlightTab(index: Int) {
        // Reuses an existing badge or creates one; an index with no tab does nothing.
        ui.tabs.getTabAt(index)?.orCreateBadge?.backgroundColor =
            ContextCompat.getColor(requireContext(), R.color.mivemex_orange)
    }

    private fun unhighlightTab(index: Int) {
        ui.tabs.getTabAt(index)?.removeBadge()
    }

    @SuppressWarnings("UndocumentedPublicFunction")
    private fun showAddRegionTutorialStatus(status: Boolean) {
        if (status) {
            // Built on the first true value only; if addButton is still null it stays null and
            // creation is tried again next time.
            if (addRegionTutorial == null) {
                addRegionTutorial = addButton?.let(::createAddRegionTutorial)
            }
            addRegionTutorial?.show()
        } else addRegionTutorial?.hide()
    }

    private fun showFirstActiveActionTutorialStatus(status: Boolean) {
        if (status) tabTutorial.show() else tabTutorial.hide()
    }

    @SuppressWarnings("UndocumentedPublicFunction")
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    @SuppressWarnings("UndocumentedPublicFunction")
    override fun onPageSelected(position: Int) {
        // With 4 items: position 0 tracks current location, 3 tracks the add-region tab, and 1 or
        // 2 track the action list.
        when (position) {
            0 -> actionsOverviewTracker.trackCurrentLocation()

            // Branches match in order. With a single item, lastIndex is 0, so the user-location
            // branch wins. With no items, lastIndex is -1 and never matches.
            pagerAdapter.items.lastIndex -> actionsOverviewTracker.trackAddRegionTab()

            else -> actionsOverviewTracker.trackActionList()
        }
    }

    @SuppressWarnings("UndocumentedPublicFunction")
    override fun onPageScrollStateChanged(state: Int) {}

    @SuppressWarnings("UndocumentedPublicFunction")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ui.tabs.setupWithViewPager(ui.pager)
        ui.pager.addOnPageChangeListener(this)
        scheduleInitialTabSelection()
        // Keeps up to five pages on each side of the current one alive instead of recreating them
        // on swipe.
        ui.pager.offscreenPageLimit = 5
        ui.pager.adapter = pagerAdapter
        attachAddButton()
        // Observed last, so the first data arrives after the adapter and listeners are in place.
        observeViewModel()
    }
}
