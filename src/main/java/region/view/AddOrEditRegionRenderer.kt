/*
 * Turns each SubjectState into one layout of the add/edit region screen: the toolbar title, the
 * primary button's text and click action, and which of the search field, results list, name input
 * and radius selector are shown. render dispatches on the state. The show helpers then re-attach
 * click and focus callbacks so that they capture the subject of the newest state and report back
 * to the view model. The name input's text listener is registered once in init and forwards
 * through nameListener, which stays null until the Pending state has been rendered, so typing
 * before then goes nowhere.
 */
package region.view

import android.text.TextWatcher
import android.view.View
import app.android.EditTextExtensions.addOnTextChangedListener
import extensions.hideKeyboard
import app.android.EditTextExtensions.moveCursorToEnd
import app.android.ViewExtensions.onClick
import app.android.EditTextExtensions.onFocusGained
import app.android.EditTextExtensions.replaceTextSilently
import app.android.EditTextExtensions.setTextIfChanged
import app.android.EditTextExtensions.showKeyboard
import nl.mivemex.R
import nl.mivemex.databinding.ActivityAddOrEditRegionBinding
import nl.mivemex.region.addoredit.AddOrEditRegionActivity
import nl.mivemex.region.addoredit.SubjectListAdapter
import app.region.AddOrEditRegionViewModel
import app.subject.AddOrEditSubjectUiModel
import app.subject.SubjectState

class AddOrEditRegionRenderer(
    private val activity: AddOrEditRegionActivity,
    private val binding: ActivityAddOrEditRegionBinding,
    private val searchResultsAdapter: SubjectListAdapter,
    private val searchTextWatcher: TextWatcher,
    private val viewModel: AddOrEditRegionViewModel
) {

    /**
     * Set anew on every Pending render, so each edit is copied onto the most recently rendered
     * subject.
     */
    private var nameListener: ((String) -> Unit)? = null

    fun render(state: SubjectState) {
        // Located and SearchResultConfirmed share the edit layout, while NoLocation differs from
        // Idle only by also setting the edit toolbar title.
        when (state) {
            is SubjectState.Idle ->
                setSearchQuery(state.query)
            is SubjectState.NoLocation ->
                showSearchWithQuery(state.query)
            is SubjectState.SearchResults ->
                showSearchResults(state)
            is SubjectState.SearchResultClicked ->
                showAddState(state.subject)
            is SubjectState.Located ->
                showEditState(state.subject)
            is SubjectState.Editing ->
                showConfirmState(state.subject)
            is SubjectState.SearchResultConfirmed ->
                showEditState(state.subject)
            is SubjectState.Selected ->
                showRadiusSelector(state.subject)
            is SubjectState.Pending ->
                showNameInputMode(state.subject)
        }
    }

    private fun showAddState(subject: AddOrEditSubjectUiModel) {
        // The title is posted to the toolbar's queue instead of being set immediately, so it runs
        // after work already queued there.
        binding.addOrEditToolbar.post {
            activity.setTitle(R.string.region_add_toolbar_title)
        }
        binding.addOrEditPrimaryActionButton.setText(R.string.region_search_add_action_text)
        // The lambda captures this state's subject, which is why the click action is rebound on
        // every render instead of once.
        binding.addOrEditPrimaryActionButton.onClick {
            viewModel.onSubjectConfirmed(subject)
        }
        // Focusing the filled-in search field tells the view model to return to searching for this
        // subject.
        binding.addOrEditSearchInput.onFocusGained {
            viewModel.onSubjectSearchSelected(subject)
        }
        showSearchMode(subject)
    }

    private fun showEditState(subject: AddOrEditSubjectUiModel) {
        binding.addOrEditToolbar.post {
            activity.setTitle(R.string.region_edit_toolbar_title)
        }
        binding.addOrEditPrimaryActionButton.setText(R.string.region_search_edit_action_text)
        // Unlike the add and confirm layouts, the edit layout's button calls
        // onSubjectActionStarted instead of confirming the subject.
        binding.addOrEditPrimaryActionButton.onClick {
            viewModel.onSubjectActionStarted(subject)
        }
        binding.addOrEditSearchInput.onFocusGained {
            viewModel.onEditSearchFocused(subject)
        }
        showSearchMode(subject)
    }

    private fun showConfirmState(subject: AddOrEditSubjectUiModel) {
        binding.addOrEditToolbar.post {
            activity.setTitle(R.string.region_confirm_toolbar_title)
        }
        binding.addOrEditPrimaryActionButton.setText(R.string.region_search_confirm_action_text)
        binding.addOrEditPrimaryActionButton.setVisibility(View.VISIBLE)
        binding.addOrEditPrimaryActionButton.onClick {
            viewModel.onSubjectConfirmed(subject)
        }
        binding.addOrEditSearchInput.onFocusGained {
            viewModel.onSubjectSearchSelected(subject)
        }
        showSearchMode(subject)
    }

    /**
     * Shared tail of the add, edit and confirm layouts: it shows the search field filled with the
     * subject's location name, drops focus and the keyboard, and hides the name input, radius
     * selector and results.
     */
    private fun showSearchMode(subject: AddOrEditSubjectUiModel) {
        binding.addOrEditPrimaryActionButton.setVisibility(View.VISIBLE)
        binding.addOrEditSearchContainer.setVisibility(View.VISIBLE)
        binding.addOrEditSearchClearButton.setVisibility(View.VISIBLE)
        // The search watcher is handed to replaceTextSilently along with the location name.
        binding.addOrEditSearchInput.replaceTextSilently(subject.locationName, searchTextWatcher)
        binding.addOrEditSearchInput.clearFocus()
        binding.addOrEditSearchInput.hideKeyboard()
        binding.addOrEditNameInputContainer.setVisibility(View.GONE)
        binding.addOrEditRadiusSelector.setVisibility(View.GONE)
        binding.addOrEditSearchResults.setVisibility(View.GONE)
    }

    /**
     * A full-screen name entry step: every other section is hidden and the keyboard is raised on
     * the name field.
     */
    private fun showNameInputMode(subject: AddOrEditSubjectUiModel) {
        binding.addOrEditToolbar.post {
            activity.setTitle(R.string.region_add_regionname_toolbar_title)
        }
        binding.addOrEditPrimaryActionButton.setVisibility(View.GONE)
        binding.addOrEditSearchContainer.setVisibility(View.GONE)
        binding.addOrEditRadiusSelector.setVisibility(View.GONE)
        binding.addOrEditSearchResults.setVisibility(View.GONE)
        binding.addOrEditNameInputContainer.setVisibility(View.VISIBLE)
        binding.addOrEditNameInput.showKeyboard()
        nameListener = {
            viewModel.onNewSubjectPending(subject.copy(regionName = it))
        }
        binding.addOrEditNameInputButton.onClick {
            // Reads the field's current text directly when tapped instead of relying on the last
            // value sent through nameListener.
            val subjectToAdd = subject.copy(regionName = binding.addOrEditNameInput.text.toString())
            viewModel.onRegionAdded(subjectToAdd)
            activity.addRegionTracker.trackRegionNameTap()
        }
    }

    private fun showSearchWithQuery(query: String?) {
        binding.addOrEditToolbar.post {
            activity.setTitle(R.string.region_edit_toolbar_title)
        }
        setSearchQuery(query)
    }

    /**
     * Query-typing layout used by Idle and, via showSearchWithQuery, NoLocation; it hides the
     * button, radius selector and clear button but leaves the results list as it was.
     */
    private fun setSearchQuery(query: String?) {
        binding.addOrEditPrimaryActionButton.setVisibility(View.GONE)
        binding.addOrEditRadiusSelector.setVisibility(View.GONE)
        binding.addOrEditSearchClearButton.setVisibility(View.GONE)
        // setTextIfChanged is used for the query, unlike replaceTextSilently in search mode.
        binding.addOrEditSearchInput.setTextIfChanged(query)
        binding.addOrEditSearchContainer.setVisibility(View.VISIBLE)
        // Removes the focus-change listener left on the input by an earlier layout.
        binding.addOrEditSearchInput.setOnFocusChangeListener(null)
        binding.addOrEditSearchInput.showKeyboard()
        // With the keyboard up and the cursor at the end, the user can keep typing the restored
        // query.
        binding.addOrEditSearchInput.moveCursorToEnd()
    }

    /**
     * Leaves the search container's visibility untouched, so the field stays as the previous query
     * state left it while the adapter receives the new list.
     */
    private fun showSearchResults(state: SubjectState.SearchResults) {
        binding.addOrEditPrimaryActionButton.setVisibility(View.GONE)
        binding.addOrEditRadiusSelector.setVisibility(View.GONE)
        binding.addOrEditNameInputContainer.setVisibility(View.GONE)
        binding.addOrEditSearchClearButton.setVisibility(View.GONE)
        val searchResults = state.subjects
        binding.addOrEditSearchResults.setVisibility(View.VISIBLE)
        searchResultsAdapter.subjects = searchResults
    }

    private fun showRadiusSelector(subject: AddOrEditSubjectUiModel) {
        // Saving is switched off here and only switched back on by the post below, after the
        // selector's queued work, while the selector is being set up.
        viewModel.setSavingState(false)
        binding.addOrEditToolbar.post {
            activity.setTitle(R.string.region_radius_toolbar_title)
        }
        binding.addOrEditPrimaryActionButton.setText(R.string.region_search_radius_action_text)
        binding.addOrEditPrimaryActionButton.setVisibility(View.VISIBLE)
        binding.addOrEditPrimaryActionButton.onClick {
            viewModel.onNewSubjectEdited(subject)
        }
        binding.addOrEditSearchInput.clearFocus()
        binding.addOrEditSearchInput.hideKeyboard()
        binding.addOrEditNameInputContainer.setVisibility(View.GONE)
        binding.addOrEditSearchContainer.setVisibility(View.GONE)
        binding.addOrEditSearchResults.setVisibility(View.GONE)
        binding.addOrEditRadiusSelector.setVisibility(View.VISIBLE)
        binding.addOrEditRadiusSelector.post {
            viewModel.setSavingState(true)
        }
        // Each chosen radius is sent as a copy of the subject, leaving the captured subject itself
        // unchanged.
        binding.addOrEditRadiusSelector.onRadiusSelected = { radius ->
            viewModel.onNewSubjectSearched(subject.copy(radius = radius))
        }
        // The callback is assigned before the subject's stored radius is applied to the selector.
        binding.addOrEditRadiusSelector.selectRadius(subject.radius)
    }

    init {
        // Registered once for the renderer's lifetime; the indirection through nameListener lets
        // Pending renders swap the target without adding more listeners.
        binding.addOrEditNameInput.addOnTextChangedListener {
            nameListener?.invoke(it)
        }
    }
}
