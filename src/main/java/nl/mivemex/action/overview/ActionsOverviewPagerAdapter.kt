/*
 * Feeds the actions overview pager from a list of tab items: each position maps to a title and a
 * fresh fragment by item kind, and assigning a new list tells the pager to rebuild every page.
 * Only the current page's fragment is resumed; the others stay at most started.
 */
package nl.mivemex.action.overview

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import model.ActionRegionItem
import nl.mivemex.R
import regionpage.RegionFragment
import userlocation.UserLocationRegionFragment
import app.tutorial.ui.TutorialFragment

@Suppress("UndocumentedPublicClass")
class ActionsOverviewPagerAdapter(fm: FragmentManager, private val context: Context) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Header and Add take their titles from string resources; a Region shows its own name.
     */
    override fun getPageTitle(position: Int): CharSequence {
        // Throws if position is outside items.
        return when (val item = items[position]) {
            is ActionRegionItem.Header -> context.getString(R.string.title_user_location)
            is ActionRegionItem.Region -> item.name
            is ActionRegionItem.Add -> context.getString(R.string.empty_region_title)
        }
    }

    override fun getCount(): Int = items.size

    /**
     * The whole list is replaced on each update, so every page is discarded and rebuilt rather
     * than matched to an old position.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    /**
     * Builds a new fragment on every call; e.g. items [Header, Region with id 7, Add] give
     * RegionFragment.newInstance(7) at position 1.
     */
    override fun getItem(position: Int): Fragment {
        // Both whens cover every ActionRegionItem subclass, so a new subclass fails to compile
        // until both handle it.
        return when (val item = items[position]) {
            is ActionRegionItem.Header -> UserLocationRegionFragment.createFragment()
            is ActionRegionItem.Region -> RegionFragment.newInstance(item.id)
            is ActionRegionItem.Add -> TutorialFragment.newInstance()
        }
    }

    /**
     * The setter notifies the pager, so updates must assign a new list. Mutating the current list
     * in place triggers no refresh.
     */
    var items: List<ActionRegionItem> = listOf()
        set(value) {
            // Assigned before notifying so getCount and getItem already see the new list when the
            // pager asks.
            field = value
            notifyDataSetChanged()
        }
}
