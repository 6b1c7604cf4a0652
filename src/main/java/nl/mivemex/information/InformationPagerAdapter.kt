/*
 * Supplies the three information pages to the ViewPager, each a WebInformationFragment for a fixed
 * web page, with tab titles taken from string resources.
 */
package nl.mivemex.information

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.info.WebInformationFragment
import nl.mivemex.R

class InformationPagerAdapter(fragmentManager: FragmentManager, private val context: Context) :
	FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

	companion object InformationPagerAdapterFactory {

	}

	/**
	 * Page count 3 must match the position branches in getPageTitle, getItem and the fragment's onPageSelected.
	 */
	override fun getCount(): Int {
		return 3
	}

	override fun getPageTitle(position: Int): CharSequence {
		// Any position beyond 1 falls to the privacy title, so even an out-of-range position still
		// yields a title.
		return when (position) {
			0 -> context.getString(R.string.information_about)
			1 -> context.getString(R.string.information_frequentlyAskedQuestions)
			else -> context.getString(R.string.information_privacyAndApp)
		}
	}

	override fun getItem(position: Int): Fragment {
		return when (position) {
			// The page order here must match the titles in getPageTitle.
			0 -> WebInformationFragment.newInstance("https://www.app.example/m_over_app")
			1 -> WebInformationFragment.newInstance("https://www.app.example/m_veelgestelde_vragen")
			else -> WebInformationFragment.newInstance("https://www.app.example/m_privacy_android")
		}
	}
}
