/*
 * Shows a Spotlight tutorial that circles the anchor view with radius offset, moves the overlay's
 * first divider next to the anchor once the views are posted, and forwards taps on the second
 * label to the caller. The Spotlight is built lazily on the first show or hide. Its listener sets
 * the active flag on start and clears it on end, and show and hide check that flag to avoid
 * restarting a running spotlight or finishing an idle one.
 */
package tutorial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.takusemba.spotlight.OnSpotlightListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import nl.mivemex.R
import nl.mivemex.databinding.TutorialAddOrEditSearchBinding

class SearchTutorial constructor(
	private val layoutInflater: LayoutInflater,
	private val activity: Activity,
	private val anchor: View,
	private val offset: Float,
	private val onConfirmButtonClick: () -> Unit
) {

	private var spotlightActive = false

	private val binding = TutorialAddOrEditSearchBinding.inflate(layoutInflater).apply {
		// Posted so the anchor's screen location is read after pending layout work rather than
		// during construction.
		firstDivider.post { onBindingPosted(this) }
		secondLabel.setOnClickListener { onConfirmClicked(it) }
	}
	val root: ConstraintLayout = binding.root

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
				.setOnSpotlightListener(object : OnSpotlightListener {
					override fun onStarted() {
						spotlightActive = true
					}

					override fun onEnded() {
						spotlightActive = false
					}
				})
				.build()
	}

	fun show() {
		if (!spotlightActive) spotlight.start()
	}

	fun hide() {
		if (spotlightActive) spotlight.finish()
	}

	private fun onBindingPosted(binding: TutorialAddOrEditSearchBinding) {
		positionTutorial(binding.root)
	}

	private fun onConfirmClicked(view: View) {
		onConfirmButtonClick()
	}

	// Moves the divider to the anchor's center, shifted horizontally by the offset.
	private fun positionTutorial(view: View) {
		val dividerParams = binding.firstDivider.layoutParams as ConstraintLayout.LayoutParams
		val anchorCoordinates = IntArray(2)
		anchor.getLocationOnScreen(anchorCoordinates)
		val anchorCenterX = anchorCoordinates[0].toFloat().plus(anchor.width / 2)
		val anchorCenterY = anchorCoordinates[1].toFloat().plus(anchor.height / 2)
		// Screen coordinates become margins directly. An anchor at (40, 300) of size 80 by 60 with
		// offset 24 gives marginStart 40 + 40 + 24 = 104 and topMargin 330.
		dividerParams.marginStart = (anchorCenterX.plus(offset)).toInt()
		dividerParams.topMargin = anchorCenterY.toInt()
		binding.firstDivider.layoutParams = dividerParams
	}

}
