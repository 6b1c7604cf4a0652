package tutorial

import Da.a_2
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.android.onSpotlightStatusChangedListener
import d6.c_2
import d6.e_2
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

	private val binding = TutorialAddRegionBinding.inflate(layoutInflater).apply {
		// Posted so positioning runs after inflation, when the root's height and the anchor's
		// screen position can be read.
		divider.post { onBindingPosted(this) }
		label.setOnClickListener { onConfirmClicked(it) }
	}
	val root: LinearLayout = binding.root

	val spotlightOptions by lazy {
		e_2.a_2().d(anchor)
				.f(a_2(offset))
				.e(root)
				.a()
	}

	private val spotlight by lazy {
		c_2.a_2(activity)
				.e(spotlightOptions)
				.b(R.color.tutorial_background)
				.onSpotlightStatusChangedListener { active ->
					spotlightActive = active
				}
				.a()
	}

	fun show() {
		if (spotlightActive) spotlight.i()
	}

	fun hide() {
		if (!spotlightActive) spotlight.l()
	}

	private fun onBindingPosted(binding: TutorialAddRegionBinding) {
		positionTutorial(binding.root)
	}

	private fun onConfirmClicked(view: View) {
		onConfirmButtonClick()
	}

	// Sets the divider's bottom margin so it lines up with the anchor's vertical center.
	private fun positionTutorial(view: View) {
		// The margin is measured from the bottom edge of this root view.
		val viewHeight = view.height
		val dividerParams = binding.divider.layoutParams as LinearLayout.LayoutParams
		val anchorCoordinates = IntArray(2)
		anchor.getLocationOnScreen(anchorCoordinates)
		val anchorCenterY = anchorCoordinates[1].toFloat().plus(anchor.height / 2)
		// Example: view height 1000, anchor top 400 and height 40 give a center of 420. Offset 10
		// makes bottomMargin 1000 - 420 + 10 = 590, so a larger offset lifts the divider higher.
		dividerParams.bottomMargin = (viewHeight.toFloat().minus(anchorCenterY).plus(offset)).toInt()
		binding.divider.layoutParams = dividerParams
	}

}
