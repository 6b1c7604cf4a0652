/*
 * Shows a one-target spotlight around the manage button, using the inflated tutorial layout as its
 * overlay and moving that layout's divider to line up with the button. Construction inflates the
 * layout, posts the divider positioning and wires the title tap to the optional callback. show and
 * hide start or finish the Spotlight, and the status listener mirrors its state into
 * spotlightActive so neither call repeats.
 */
package tutorial

import android.app.Activity
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.onSpotlightStatusChangedListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import nl.mivemex.R
import nl.mivemex.databinding.TutorialManageRegionsBinding

class ManageRegionsTutorial constructor(
	private val layoutInflater: LayoutInflater,
	private val activity: Activity,
	val offset: Float,
	var manageButtonCenter: PointF = PointF(0f, 0f),
	private val onConfirmButtonClick: (() -> Unit)? = null
) {

	/**
	 * Written only by the Spotlight status listener, so it tracks what the overlay reports rather
	 * than what was last requested.
	 */
	private var spotlightActive = false

	private val binding = TutorialManageRegionsBinding.inflate(layoutInflater).apply {
		// Posted, so positionTutorial reads manageButtonCenter when it runs, after any assignment
		// made right after construction.
		divider.post { onBindingPosted(this) }
		titleText.setOnClickListener { onManageClicked(it) }
	}

	val root: ConstraintLayout = binding.root

	/**
	 * Lazy, so manageButtonCenter is read once, on first access. Later assignments still reach
	 * positionTutorial but not these options.
	 */
	val spotlightOptions by lazy {
		Target.Builder().setAnchor(manageButtonCenter)
				.setShape(Circle(offset))
				.setOverlay(root)
				.build()
	}

	/**
	 * Built on the first show, since hide reaches it only once active; building it also evaluates
	 * spotlightOptions and so fixes the anchor.
	 */
	private val spotlight by lazy {
		Spotlight.Builder(activity)
				.setTargets(spotlightOptions)
				.setDuration(0)
				.setBackgroundColorRes(R.color.tutorial_background)
				.onSpotlightStatusChangedListener { active ->
					spotlightActive = active
				}
				.build()
	}

	fun hide() {
		if (spotlightActive) spotlight.finish()
	}

	fun show() {
		if (!spotlightActive) spotlight.start()
	}

	private fun onBindingPosted(binding: TutorialManageRegionsBinding) {
		positionTutorial(binding.root)
	}

	private fun onManageClicked(v: View) {
		// When no callback was given, a click does nothing.
		onConfirmButtonClick?.invoke()
	}

	// Aligns the divider with the manage button's center, measured from the end of the view.
	private fun positionTutorial(view: View) {
		val width = view.width
		val dividerParams = binding.divider.layoutParams as ConstraintLayout.LayoutParams
		// Truncated, not rounded: a center y of 412.7 gives a topMargin of 412.
		val dividerMarginTop = manageButtonCenter.y.toInt()
		// Example: width 1080, center x 900, offset 20 give 1080 - (900 - 20) = 200 as marginEnd.
		// Each extra unit of offset moves the divider one pixel further from the end edge.
		val dividerMarginEnd = width.minus((manageButtonCenter.x.minus(offset)).toInt())
		dividerParams.topMargin = dividerMarginTop
		dividerParams.marginEnd = dividerMarginEnd
		// Reassigning layoutParams asks the view for a new layout; editing the margins on the
		// existing object alone would not.
		binding.divider.layoutParams = dividerParams
	}

}
