/*
 * Supplies the three fixed settings pages and their tab titles from string resources. Positions 0
 * and 1 are matched explicitly, and every other position maps to device status. getCount and both
 * when blocks must change together. Only the visible page is resumed.
 */
package nl.mivemex.settings

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import android.content.Context
import app.devicestatus.DeviceStatusFragment
import app.settings.region.RegionSettingsFragment
import nl.mivemex.R
import notificationsettings.NotificationSettingsFragment

class SettingsPagerAdapter(
        fm: FragmentManager,
        private val context: Context,
        private val showSuccessDialog: Boolean?
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = 3

    override fun getPageTitle(position: Int): CharSequence? {
        return when (position) {
            0 -> context.getString(R.string.settings_overview_tab_notifications)
            1 -> context.getString(R.string.settings_overview_tab_region)
            else -> context.getString(R.string.settings_overview_tab_status)
        }
    }

    /**
     * Only the device status page receives the success-dialog flag.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> NotificationSettingsFragment.createFragment()
            1 -> RegionSettingsFragment.newInstance()
            else -> DeviceStatusFragment.Factory.newInstance(showSuccessDialog)
        }
    }
}
