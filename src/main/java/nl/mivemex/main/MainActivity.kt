/*
 * Hosts the app's navigation graph in a fragment container under a custom header with a burger
 * button, a collapsible menu of three tab buttons, an overflow popup and an add button. Tab clicks
 * call the NavController directly. Every destination change runs syncMenuSelection, which matches
 * the destination label against string resources to style the tabs and header. The licences popup
 * item goes through MainViewModel, and its navigationActions LiveData is observed to start the
 * licences screen. The menuOpen flag connects the burger toggle with showMainMenu and
 * hideMainMenu.
 */
package nl.mivemex.main

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.balysv.materialmenu.MaterialMenuDrawable
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.urbanairship.UAirship
import app.android.FragmentExtensions.getPrimaryNavigationChild
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.action.overview.ActionsOverviewFragment
import nl.mivemex.databinding.ActivityMainBinding
import nl.mivemex.presentation.main.MainNavigationAction
import nl.mivemex.presentation.main.MainTrackable
import nl.mivemex.presentation.main.MainViewModel
import nl.mivemex.settings.SettingsOverviewFragment
import nl.mivemex.settings.SettingsScreen

class MainActivity : MainBaseActivity(R.layout.activity_main), PopupMenu.OnMenuItemClickListener, FabProvider {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mainTracker: MainTrackable

    /**
     * Created on first access, in observeNavigationActions, so viewModelFactory must be injected
     * before that call in onCreate.
     */
    private val viewModel by viewModels<MainViewModel> { viewModelFactory }

    /**
     * Lazy because the nav host exists only after setContentView; Navigation.findNavController
     * throws IllegalStateException if no controller is attached to that view.
     */
    private val navController by lazy {
        Navigation.findNavController(this, R.id.fragmentContainerView)
    }

    /**
     * selectMenuButton toggles only the buttons in this list, so a new tab button must be added
     * here to be deselected correctly.
     */
    private val menuButtons by lazy {
        listOf(ui.mainMenuActionsButton, ui.mainMenuSettingsButton, ui.mainMenuInformationButton)
    }

    private val burgerDrawable by lazy {
        MaterialMenuDrawable(
            this,
            ContextCompat.getColor(this, R.color.burgerMenuBar),
            MaterialMenuDrawable.Stroke.REGULAR,
        )
    }

    /**
     * Built on first tap of the overflow button and anchored to it; item clicks come back to
     * onMenuItemClick.
     */
    private val popupMenu by lazy {
        PopupMenu(
            ContextThemeWrapper(this, R.style.PopupMenu),
            ui.mainNavigationMore,
        ).apply {
            inflate(R.menu.menu_main)
            setOnMenuItemClickListener(this@MainActivity)
        }
    }

    /**
     * Read by onBurgerClick to decide between opening and closing; only showMainMenu and
     * hideMainMenu change it.
     */
    private var menuOpen = false

    private val ui by viewBinding<ActivityMainBinding>(CreateMethod.BIND)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before setupListeners, which is the first to touch navController.
        setContentView(ui.root)

        // Listeners are registered before openDeviceStatusFromIntent, so that navigation also
        // triggers the tab sync.
        setupListeners()
        setupBurgerButton()
        observeNavigationActions()
        openDeviceStatusFromIntent()
        enableAirshipFeatures()
    }

    // -----------------------------------
    // Click Listeners
    // -----------------------------------

    private fun setupListeners() {
        ui.mainMenuActionsButton.setOnClickListener { onActionsSelected() }
        ui.mainMenuInformationButton.setOnClickListener { onInformationSelected() }
        ui.mainMenuSettingsButton.setOnClickListener { onSettingsSelected() }
        ui.mainNavigationMore.setOnClickListener { popupMenu.show() }

        // When user navigates back (or to a menu item's fragment), select the right tab
        navController.addOnDestinationChangedListener { _, _, _ -> syncMenuSelection() }
    }

    private fun setupBurgerButton() {
        // The drawable starts as a burger and animates to an X in showMainMenu and back in
        // hideMainMenu.
        burgerDrawable.setIconState(MaterialMenuDrawable.IconState.BURGER)
        burgerDrawable.setColorFilter(ContextCompat.getColor(this, R.color.burgerMenuX), PorterDuff.Mode.SRC_ATOP)
        ui.image.setImageDrawable(burgerDrawable)
        ui.image.setOnClickListener { onBurgerClick() }
    }

    private fun enableAirshipFeatures() {
        // Runs on every onCreate, so user notifications are switched back on each time this
        // activity is created.
        UAirship.shared().pushManager.userNotificationsEnabled = true
    }

    private fun onActionsSelected() {
        // User clicked "actions"
        hideMainMenu()
        // Launching single top keeps a repeated tap from stacking a copy. Popping to the actions
        // graph, but not removing it, leaves the actions tab at the bottom of the back stack.
        navController.navigate(
            resId = R.id.action_view_graph,
            args = null,
            navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.action_view_graph, false)
                .build(),
        )

        mainTracker.trackActionsTab()
    }

    private fun onInformationSelected() {
        // User clicked "information"
        hideMainMenu()
        // Pops to the actions graph, like the other tabs, so back from this tab returns to
        // actions.
        navController.navigate(
            resId = R.id.information_view_graph,
            args = null,
            navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.action_view_graph, false)
                .build(),
        )

        mainTracker.trackInformationTab()
    }

    private fun onSettingsSelected() {
        // User clicked "settings"
        hideMainMenu()
        // Same back-stack rule as the other tabs: the actions graph stays underneath.
        navController.navigate(
            resId = R.id.session_view_graph,
            args = null,
            navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setPopUpTo(R.id.action_view_graph, false)
                .build(),
        )

        mainTracker.trackSettingsTab()
    }

    /**
     * When the menu is closed, hideMainMenu re-syncs the tab, which shows the add button again on
     * the actions and settings tabs.
     */
    private fun onBurgerClick() {
        if (menuOpen) {
            hideMainMenu()

            mainTracker.trackMenuClosed()
        } else {
            showMainMenu()
            // Hidden only when opening; the tab selection decides its visibility again on close.
            ui.mainNavigationAddButton.visibility = View.GONE

            mainTracker.trackMenuOpened()
        }
    }

    // ------------------------------
    // Pop-up menu
    // ------------------------------
    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Only the licences item is handled here. Other items return false so they are not consumed.
        return when (item.itemId) {
            // Routed through the view model rather than started here, and it arrives back in
            // performNavigation. Returning true consumes the click.
            R.id.action_licenses -> {
                viewModel.openLicenses()
                true
            }

            else -> false
        }
    }

    // ------------------------------
    // Tabbladen
    // ------------------------------

    private fun selectActionsTab() {
        selectMenuButton(ui.mainMenuActionsButton)
        // INVISIBLE rather than GONE keeps the overflow button's space in the header layout.
        ui.mainNavigationMore.visibility = View.INVISIBLE
        ui.mainNavigationAddButton.visibility = View.VISIBLE
        ui.label.text = getString(R.string.nav_action)
    }

    private fun selectInformationTab() {
        selectMenuButton(ui.mainMenuInformationButton)
        ui.mainNavigationMore.visibility = View.VISIBLE
        ui.mainNavigationAddButton.visibility = View.GONE
        ui.label.text = getString(R.string.nav_information)
    }

    private fun selectSettingsTab() {
        selectMenuButton(ui.mainMenuSettingsButton)
        ui.mainNavigationMore.visibility = View.INVISIBLE
        ui.mainNavigationAddButton.visibility = View.VISIBLE
        ui.label.text = getString(R.string.nav_account)
    }

    private fun selectMenuButton(button: MaterialButton) {
        // Exactly one button ends up activated and bold when it is in menuButtons. If it is not,
        // all three are cleared.
        menuButtons.forEach { menuButton ->
            val setSelected = menuButton == button

            setButtonSelected(setSelected, menuButton)
        }
    }

    private fun setButtonSelected(setSelected: Boolean, button: MaterialButton) {
        // Derives the new typeface from the current one, so only the weight changes.
        button.isActivated = setSelected
        // The selected button is shown in bold.
        button.typeface = Typeface.create(button.typeface, if (setSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun syncMenuSelection() {
        // The label must equal the string resource exactly. A null or unmatched label, such as a
        // nested screen, leaves the tab styling and header text as they were.
        when (navController.currentDestination?.label) {
            getString(R.string.nav_action) -> selectActionsTab()
            getString(R.string.nav_information) -> selectInformationTab()
            getString(R.string.nav_account) -> selectSettingsTab()
        }
    }

    // Opens the device status settings when the intent asks for the notification test.
    private fun openDeviceStatusFromIntent() {
        if (isNotificationTestRequested()) {
            // Opens the settings graph directly on the device status screen, with the same
            // back-stack options as the settings tab.
            navController.navigate(
                R.id.session_view_graph,
                SettingsOverviewFragment.createArgs(SettingsScreen.DEVICE_STATUS, true),
                NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(R.id.action_view_graph, false)
                    .build(),
            )
        }
    }

    // ------------------------------
    // Hoofdmenu
    // ------------------------------

    private fun showMainMenu() {
        burgerDrawable.animateIconState(MaterialMenuDrawable.IconState.X)

        ui.mainMenuContainerScrollView.visibility = View.VISIBLE
        ui.mainMenuContainer.visibility = View.VISIBLE
        // Replaces the tab title. hideMainMenu restores it through syncMenuSelection.
        ui.label.text = getString(R.string.nav_menu)
        menuOpen = true
    }

    private fun hideMainMenu() {
        burgerDrawable.animateIconState(MaterialMenuDrawable.IconState.BURGER)

        ui.mainMenuContainer.visibility = View.GONE
        ui.mainMenuContainerScrollView.visibility = View.GONE
        menuOpen = false
        // For example, closing the menu while on the information destination puts back the
        // information label, shows the overflow button and hides the add button.
        syncMenuSelection()
    }

    /**
     * Fragments reach this button through FabDelegate, which casts their host or activity to
     * FabProvider.
     */
    override fun getFloatingActionButton(): FloatingActionButton {
        return ui.mainNavigationAddButton
    }

    // ------------------------------
    // Navigatie
    // ------------------------------

    private fun observeNavigationActions() {
        // Bound to the activity lifecycle, so actions are delivered only while it is started.
        viewModel.navigationActions.observe(this) { this.performNavigation(it) }
    }

    private fun performNavigation(action: MainNavigationAction) {
        when (action) {
            MainNavigationAction.OPEN_LICENSES -> {
                startActivity(
                    Intent(this, OssLicensesMenuActivity::class.java).apply {
                        // Sets the title of the licences screen.
                        putExtra("title", getString(R.string.settings_about_licenses))
                    },
                )
            }

            else -> {}
        }
    }

    /**
     * On the actions overview the activity closes instead of popping the back stack. Any other
     * child of the nav host gets the default back handling.
     */
    override fun onBackPressed() {
        val primaryNavigationFragment = supportFragmentManager.findFragmentById(R.id.fragmentContainerView)
        val currentFragment = primaryNavigationFragment?.getPrimaryNavigationChild()
        if (currentFragment is ActionsOverviewFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Defaults to false when the extra is absent, for example on a normal launch.
     */
    private fun isNotificationTestRequested() = intent.getBooleanExtra(INTENT_TEST_NOTIFICATION_KEY, false)

    companion object {
        /**
         * Creates an [Intent] that starts [MainActivity].
         */
        fun createIntent(context: Context, handleNotificationTest: Boolean = false): Intent {
            // Passing true makes onCreate open the device status settings.
            return Intent(context, MainActivity::class.java)
                .putExtra(INTENT_TEST_NOTIFICATION_KEY, handleNotificationTest)
        }

        // Shared by createIntent and isNotificationTestRequested, so both must keep using this one
        // key.
        private const val INTENT_TEST_NOTIFICATION_KEY = "handleNotificationTest"
    }
}
