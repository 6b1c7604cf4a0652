/*
 * Shows the about, FAQ and privacy pages in tabs backed by a ViewPager and reports each selected
 * page to informationTracker. The fragment listens for page changes itself. Only onPageSelected
 * acts, mapping position 0, 1 and anything else to the three tracking calls.
 */
package nl.mivemex.information

import app.analytics.menu.MenuAnalytics
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.mivemex.R
import nl.mivemex.databinding.FragmentInformationOverviewBinding

class InformationOverviewFragment :
	InformationBaseFragment(R.layout.fragment_information_overview), ViewPager.OnPageChangeListener {

	companion object InformationOverviewFragmentFactory {

	}

	private val ui: FragmentInformationOverviewBinding by viewBinding(CreateMethod.BIND)

	/**
	 * Must be set before the view is created, since the posted initial call and every page change
	 * use it.
	 */
	lateinit var informationTracker: MenuAnalytics

	/**
	 * Lazy so the adapter is built only after the fragment is attached, when requireContext
	 * succeeds.
	 */
	private val pagerAdapter: InformationPagerAdapter by lazy {
		InformationPagerAdapter(
			childFragmentManager,
			requireContext()
		)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		with(ui) {
			tabLayout.setupWithViewPager(viewPager)
			viewPager.addOnPageChangeListener(this@InformationOverviewFragment)

			// Posted so it runs after the adapter assignment below. onPageSelected(0) tracks the about screen
			// once for the initial page.
			scheduleInitialPage()
			viewPager.adapter = pagerAdapter
		}
	}

	private fun scheduleInitialPage() {
		// Track the first page after the pager is set up
		ui.viewPager.post {
			onPageSelected(0)
		}
	}

	override fun onPageScrollStateChanged(state: Int) {

	}

	override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

	}

	override fun onPageSelected(position: Int) {
		// The positions follow the adapter's page order.
		when (position) {
			0 -> informationTracker.trackAboutScreen()
			1 -> informationTracker.trackFaqScreen()
			else -> informationTracker.trackPrivacyScreen()
		}
	}
}
