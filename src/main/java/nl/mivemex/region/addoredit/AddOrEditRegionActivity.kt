/*
 * Hosts the screen for adding or editing a region and connects its views to a shared
 * AddOrEditRegionViewModel. User input such as search text, result taps, clear and
 * current-location taps, back presses and tutorial confirmations goes into view-model calls. The
 * view model's LiveData streams come back to drive the renderer, the map controller, the
 * navigator, the search progress and error views, the toolbar icon and the two tutorials. The
 * adapter, text watcher, renderer and tutorials are built lazily, each once, around the same
 * binding and view model. The embedded MapView receives every lifecycle callback forwarded by
 * hand.
 */
package nl.mivemex.region.addoredit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.android.DisplayUtils.dpToPx
import app.android.EditTextExtensions.addOnTextChangedListener
import app.android.ToolbarExtensions.setNavigationIconWithState
import com.balysv.materialmenu.MaterialMenuDrawable
import nl.mivemex.R
import nl.mivemex.databinding.ActivityAddOrEditRegionBinding
import upload.UploadState
import app.subject.SubjectIntent
import app.region.AddOrEditRegionViewModel
import app.region.CreateRegionAnalytics
import region.view.AddOrEditRegionRenderer
import region.view.RegionMapController
import search.SearchTextWatcher
import tutorial.RadiusTutorial
import tutorial.SearchTutorial

class AddOrEditRegionActivity : BaseAddOrEditRegionActivity(R.layout.activity_add_or_edit_region) {

    /**
     * The factory is read when the view model is first used, so viewModelFactory must be assigned
     * before then or the lateinit read throws.
     */
    private val viewModel: AddOrEditRegionViewModel by viewModels { viewModelFactory }
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var addRegionTracker: CreateRegionAnalytics

    /**
     * The binding is created on first access by binding to views already present, which is why
     * setContentView can take ui.root.
     */
    private val ui: ActivityAddOrEditRegionBinding by viewBinding(CreateMethod.BIND)
    /**
     * Lazy keeps a single adapter, so the list at onCreate and the renderer share the instance
     * whose taps reach the view model.
     */
    private val searchAdapter by lazy {
        SubjectListAdapter().apply {
            onItemClick = { viewModel.onSearchResultClicked(it) }
        }
    }

    private val searchTextWatcher by lazy {
        SearchTextWatcher({
            viewModel.onSearchQueryEntered(it)
        })
    }

    private val renderer by lazy {
        AddOrEditRegionRenderer(
            this@AddOrEditRegionActivity,
            binding = ui,
            searchResultsAdapter = searchAdapter,
            searchTextWatcher = searchTextWatcher,
            viewModel = viewModel
        )
    }

    /**
     * The bubble is anchored to the search icon with a 45 dp offset, and confirming both updates
     * the view model and records analytics.
     */
    private val searchTutorial by lazy {
        SearchTutorial(
            layoutInflater,
            this@AddOrEditRegionActivity,
            ui.addOrEditSearchInputIcon,
            offset = dpToPx(45),
            onConfirmButtonClick = {
                viewModel.confirmSearchTutorial()
                addRegionTracker.trackLocationExplainConfirmTap()
            }
        )
    }

    private val radiusTutorial by lazy {
        // The anchor is a view inside the radius selector's own binding.
        val anchorView = ui.addOrEditRadiusSelector.ui.smallRadiusText

        RadiusTutorial(layoutInflater, this@AddOrEditRegionActivity, anchorView, dpToPx(45)) {
            viewModel.confirmRadiusTutorial()
            addRegionTracker.trackRadiusExplainConfirmTap()
        }
    }

    lateinit var navigator: AddOrEditActionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        // MapView needs onCreate with the saved state before the forwarded onStart and onResume.
        ui.addOrEditMapView.onCreate(savedInstanceState)
        ui.addOrEditSearchResults.adapter = searchAdapter

        setupToolbar()
        setupListeners()
        setupMap()
        observeViewModel()
    }

    private fun setupToolbar(): Unit = with(ui.addOrEditToolbar) {
        setSupportActionBar(this)
        setNavigationIconWithState(
            R.color.navigation_icon,
            MaterialMenuDrawable.IconState.X,
        )
        setNavigationOnClickListener(::onNavigationClick)
        // Posting defers the title to a later pass of the message queue, after setSupportActionBar
        // has run.
        post { setToolbarTitle(this) }
    }

    private fun setToolbarTitle(toolbar: Toolbar) {
        toolbar.setTitle(R.string.add_or_edit_title)
    }

    private fun setupListeners() {
        ui.addOrEditSearchInput.addTextChangedListener(searchTextWatcher)
        // The confirm button follows the text, so an empty name such as "" disables it and any
        // character enables it.
        ui.addOrEditNameInput.addOnTextChangedListener {
            ui.addOrEditNameInputButton.isEnabled = it.isNotEmpty()
        }
        ui.addOrEditSearchClearButton.setOnClickListener(::onSearchClearClick)
        ui.addOrEditCurrentLocationButton.setOnClickListener(::onCurrentLocationClick)
    }

    /**
     * The unused View parameter lets this be passed as a click listener reference.
     */
    private fun onSearchClearClick(v: View) {
        viewModel.onSearchEmptyState()
    }

    private fun onCurrentLocationClick(v: View) {
        viewModel.onConfirmLocation()
    }

    private fun onNavigationClick(v: View) {
        onBackPressed()
    }

    /**
     * Back is handed to the view model and super is not called, so the activity does not finish
     * here by default.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    private fun setupMap() {
        val mapView = ui.addOrEditMapView
        val mapHighlight = ui.addOrEditMapHighlight

        val regionMapController = RegionMapController(mapView, mapHighlight, viewModel)
        // Map state is observed only once the map is ready, so render never reaches an unready
        // map.
        regionMapController.whenMapReady {
            viewModel.getStateLiveData().observe(this, regionMapController::render)
        }
    }

    private fun observeViewModel() {
        // The state LiveData has two observers, this renderer and the map controller added in
        // setupMap.
        viewModel.getStateLiveData().observe(this) {
            renderer.render(it)
        }
        // The bound reference reads navigator now, so it must be set before onCreate runs.
        viewModel.getActionEventsLiveData().observe(this, navigator::handleEvent)

        viewModel.getSearchResultStateLiveData().observe(this) {
            bindSearchState(it)
        }

        viewModel.getSearchEnabledState().observe(this) {
            ui.addOrEditCurrentLocationButton.isVisible = it
        }

        viewModel.getSearchIdleState().observe(this) {
            // Idle shows the X icon, matching setupToolbar, and otherwise the arrow.
            ui.addOrEditToolbar.setNavigationIconWithState(
                R.color.navigation_icon,
                if (it) MaterialMenuDrawable.IconState.X else MaterialMenuDrawable.IconState.ARROW
            )
        }

        // The clear-hint flag shows or hides the search tutorial, and the save-enabled flag drives
        // the radius tutorial.
        viewModel.getClearHintState().observe(this) {
            bindShowSearchTutorialStatus(it)
        }

        viewModel.getSaveEnabledState().observe(this) {
            bindShowRadiusTutorialStatus(it)
        }
    }

    private fun bindSearchState(state: UploadState) {
        // Loading shows only the progress bar, an error shows only the error view, and every other
        // state hides both.
        when (state) {
            is UploadState.UploadLoading -> {
                ui.addOrEditSearchError.isVisible = false
                ui.addOrEditSearchProgressBar.isVisible = true
            }
            is UploadState.UploadError -> {
                ui.addOrEditSearchError.isVisible = true
                ui.addOrEditSearchProgressBar.isVisible = false
            }
            else -> {
                ui.addOrEditSearchError.isVisible = false
                ui.addOrEditSearchProgressBar.isVisible = false
            }
        }
    }

    override fun onStart() {
        super.onStart()
        ui.addOrEditMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        ui.addOrEditMapView.onResume()
    }

    override fun onPause() {
        // Teardown callbacks go to the map before super, mirroring start and resume, which call
        // super first.
        ui.addOrEditMapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        ui.addOrEditMapView.onStop()
        super.onStop()
    }

    override fun onDestroy() {
        ui.addOrEditMapView.onDestroy()
        super.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        ui.addOrEditMapView.onLowMemory()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The map writes its state into the same bundle before super saves the rest.
        ui.addOrEditMapView.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    private fun bindShowRadiusTutorialStatus(addingRegion: Boolean) {
        // The tutorial shows only while the flag is true.
        if (addingRegion) {
            radiusTutorial.show()
        } else {
            radiusTutorial.hide()
        }
    }

    /**
     * The first call builds the tutorial lazily, which needs the layout inflater and the bound
     * search icon.
     */
    private fun bindShowSearchTutorialStatus(canClear: Boolean) {
        if (canClear) {
            searchTutorial.show()
        } else {
            searchTutorial.hide()
        }
    }

    companion object {
        /**
         * The SubjectIntent is stored under "STATE_EXTRA_KEY", so any reader must use that same
         * key, and its type picks the matching putExtra overload.
         */
        fun createIntent(
            context: Context,
            intent: SubjectIntent,
        ): Intent =
            Intent(context, AddOrEditRegionActivity::class.java).putExtra(
                "STATE_EXTRA_KEY",
                intent
            )
    }
}
