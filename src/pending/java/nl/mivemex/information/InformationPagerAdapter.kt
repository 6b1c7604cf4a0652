package nl.mivemex.information

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.v_2
import app.info.WebInformationFragment
import nl.mivemex.R

class InformationPagerAdapter(fragmentManager: FragmentManager, private val context: Context) :
	v_2(fragmentManager, 1) {

	companion object InformationPagerAdapterFactory {

	}

	/**
	 * Page count 3 must match the position branches in e, q and the fragment's E.
	 */
	override fun c(): Int {
		return 3
	}

	override fun e(position: Int): CharSequence {
		// The else branch covers position 2 and any higher position.
		return when (position) {
			0 -> context.getString(R.string.information_about)
			1 -> context.getString(R.string.information_frequentlyAskedQuestions)
			else -> context.getString(R.string.information_privacyAndApp)
		}
	}

	override fun q(position: Int): Fragment {
		return when (position) {
			// The page order here must match the titles in e.
			0 -> WebInformationFragment.newInstance("https://www.app.example/m_over_app")
			1 -> WebInformationFragment.newInstance("https://www.app.example/m_veelgestelde_vragen")
			else -> WebInformationFragment.newInstance("https://www.app.example/m_privacy_android")
		}
	}
}
