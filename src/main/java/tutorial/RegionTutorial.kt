/*
 * Shows a Spotlight tutorial that circles the anchor view with radius offset and lines the
 * overlay's divider up with the anchor, forwarding label taps to the caller. Positioning is posted
 * from the binding setup, and the Spotlight is created lazily. A status flag stops double starts
 * and stops finishing an idle spotlight.
 */
package tutorial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.android.onSpotlightStatusChangedListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import nl.mivemex.R
import nl.mivemex.databinding.TutorialAddRegionBinding

class RegionTutorial constructor(
		private val layoutInflater: LayoutInflater,
		private val activity: Activity,
		private val anchor: View,
		private val offset: Float,
		private val onConfirmButtonClick: () -> Unit
) {

	private var spotlightActive = false

	/**
	 * Inflated without a parent. The post defers positioning, which reads the root's height, until
	 * queued UI work has run.
	 */
	private val binding = TutorialAddRegionBinding.inflate(layoutInflater).apply {
		divider.post { onBindingPosted(this) }
		label.setOnClickListener { onConfirmClicked(it) }
	}
	val root: LinearLayout = binding.root

	val spotlightOptions by lazy {
		Target.Builder().setAnchor(anchor)
				.setShape(Circle(offset))
				.setOverlay(root)
				.build()
	}

	private val spotlight by lazy {
		Spotlight.Builder(activity)
				.setTargets(spotlightOptions)
				.setBackgroundColorRes(R.color.tutorial_background)
				.onSpotlightStatusChangedListener { active ->
					spotlightActive = active
				}
				.build()
	}

	fun show() {
		if (!spotlightActive) spotlight.start()
	}

	fun hide() {
		if (spotlightActive) spotlight.finish()
	}

	private fun onBindingPosted(binding: TutorialAddRegionBinding) {
		positionTutorial(binding.root)
	}

	private fun onConfirmClicked(view: View) {
		onConfirmButtonClick()
	}

	// Sets the divider's bottom margin so it lines up with the anchor's vertical center.
	private fun positionTutorial(view: View) {
		val viewHeight = view.height
		// Throws ClassCastException unless the divider's params are LinearLayout ones.
		val dividerParams = binding.divider.layoutParams as LinearLayout.LayoutParams
		val anchorCoordinates = IntArray(2)
		anchor.getLocationOnScreen(anchorCoordinates)
		val anchorCenterY = anchorCoordinates[1].toFloat().plus(anchor.height / 2)
		// The margin runs from the root's bottom up to the anchor center, plus offset. A root
		// height of 1800 with an anchor at top 600 and height 100 gives a center of 650, so offset
		// 20 yields 1800 - 650 + 20 = 1170.
		dividerParams.bottomMargin = (viewHeight.toFloat().minus(anchorCenterY).plus(offset)).toInt()
		binding.divider.layoutParams = dividerParams
	}

}
