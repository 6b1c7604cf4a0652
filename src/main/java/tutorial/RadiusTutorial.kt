/*
 * Shows a Spotlight tutorial that cuts a circle of radius offset around the anchor view and places
 * the overlay's first divider beside it, forwarding taps on the second label to the caller.
 * Positioning is posted during binding setup, and the Spotlight is built lazily. A status flag
 * stops show from restarting it and stops hide from finishing an idle one.
 */
package tutorial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.onSpotlightStatusChangedListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import nl.mivemex.R
import nl.mivemex.databinding.TutorialAddOrEditRadiusBinding

class RadiusTutorial constructor(
	private val layoutInflater: LayoutInflater,
	private val activity: Activity,
	private val anchor: View,
	private val offset: Float,
	private val onConfirmButtonClick: () -> Unit
) {

	/**
	 * Only the status callback sets this, so it stays false until the spotlight reports that it
	 * has started.
	 */
	private var spotlightActive = false

	val binding = TutorialAddOrEditRadiusBinding.inflate(layoutInflater).apply {
		firstDivider.post { onBindingPosted(this) }
		secondLabel.setOnClickListener { onConfirmClicked(it) }
	}

	val spotlightOptions by lazy {
		Target.Builder().setAnchor(anchor)
				.setShape(Circle(offset))
				.setOverlay(binding.root)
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

	private fun onBindingPosted(binding: TutorialAddOrEditRadiusBinding) {
		positionTutorial(binding.root)
	}

	private fun onConfirmClicked(view: View) {
		onConfirmButtonClick()
	}

	// Moves the divider to the anchor's center, shifted horizontally by the offset.
	private fun positionTutorial(view: View) {
		// Throws ClassCastException unless the divider's params are ConstraintLayout ones.
		val dividerParams = binding.firstDivider.layoutParams as ConstraintLayout.LayoutParams
		val anchorCoordinates = IntArray(2)
		anchor.getLocationOnScreen(anchorCoordinates)
		// Halving uses integer division, so an anchor at x 100 with width 51 gives 100 + 25 = 125.
		// With offset 30, marginStart becomes 155.
		val anchorCenterX = anchorCoordinates[0].toFloat().plus(anchor.width / 2)
		val anchorCenterY = anchorCoordinates[1].toFloat().plus(anchor.height / 2)
		dividerParams.marginStart = (anchorCenterX.plus(offset)).toInt()
		dividerParams.topMargin = anchorCenterY.toInt()
		// Reassigning the params makes the new margins apply on the next layout.
		binding.firstDivider.layoutParams = dividerParams
	}

}
