/*
 * Shows the settings tabs, with a tab layout bound to a view pager whose pages come from
 * SettingsPagerAdapter. The arguments made by createArgs carry an optional screen to open and a
 * success-dialog flag. The screen picks the starting page, and the flag is handed to the adapter.
 * Everything is wired in onViewCreated, once the view binding has a view.
 */
package nl.mivemex.settings

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.mivemex.R
import nl.mivemex.databinding.FragmentSettingsOverviewBinding

class SettingsOverviewFragment : BaseSettingsFragment(R.layout.fragment_settings_overview) {

    private val binding by viewBinding(FragmentSettingsOverviewBinding::class.java)

    /**
     * Lazy, so the adapter is built on first use in setupViewPager, when the fragment is attached
     * and requireContext cannot throw.
     */
    private val pagerAdapter by lazy { SettingsPagerAdapter(childFragmentManager, requireContext(), showSuccessDialog) }

    /**
     * Uses the typed lookup on Android 13 and newer and a cast before that; with no arguments or a
     * missing key this is null.
     */
    private val screenToOpen: SettingsScreen?
        get() = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getSerializable(ScreenToOpenExtraKey, SettingsScreen::class.java)
            else
                getSerializable(ScreenToOpenExtraKey) as? SettingsScreen
        }

    /**
     * Null only when there are no arguments at all; getBoolean gives false for a missing key.
     */
    private val showSuccessDialog: Boolean?
        get() = arguments?.getBoolean(ShowNotificationSuccessDialogExtraKey)

    private fun setupViewPager() {
        with(binding) {
            tabLayout.setupWithViewPager(viewPager)

            with(viewPager) {
                adapter = pagerAdapter
                // These indices must follow the page order in SettingsPagerAdapter.getItem; a null
                // screen falls back to the first tab.
                currentItem = when (screenToOpen) {
                    SettingsScreen.NOTIFICATION_SETTINGS -> 0
                    SettingsScreen.REGION_SETTINGS -> 1
                    SettingsScreen.DEVICE_STATUS -> 2
                    else -> 0
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    companion object {
        private const val ScreenToOpenExtraKey = "ScreenToOpenExtraKey"
        private const val ShowNotificationSuccessDialogExtraKey = "ShowNotificationSuccessDialogExtraKey"

        /**
         * A null screen or flag is still stored under its key, and the getters above read it back
         * as null or false.
         */
        fun createArgs(screenToOpen: SettingsScreen?, showSuccessDialog: Boolean? = false): Bundle {
            return bundleOf(ScreenToOpenExtraKey to screenToOpen,
                    ShowNotificationSuccessDialogExtraKey to showSuccessDialog)
        }
    }
}
