package tutorial

import Da.a_2
import android.app.Activity
import android.graphics.PointF
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.android.onSpotlightStatusChangedListener
import d6.c_2
import d6.e_2
import nl.mivemex.R
import nl.mivemex.databinding.TutorialTelvoTroBinding

class TelvoTroTutorial constructor(
	private val layoutInflater: LayoutInflater,
	private val activity: Activity,
	val offset: Float,
	var manageButtonCenter: PointF = PointF(0f, 0f),
	private val onConfirmButtonClick: (() -> Unit)? = null
) {

	private var spotlightActive = false

	private val binding = TutorialTelvoTroBinding.inflate(layoutInflater).apply {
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
		e_2.a_2().c(manageButtonCenter)
				.f(a_2(offset))
				.e(root)
				.a()
	}

	private val spotlight by lazy {
		c_2.a_2(activity)
				.e(spotlightOptions)
				.c(0)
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

	private fun onBindingPosted(binding: TutorialTelvoTroBinding) {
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
		val dividerMarginTop = manageButtonCenter.y.toInt()
		// Example: width 1080, center x 900, offset 20 give 1080 - (900 - 20) = 200 as marginEnd.
		// Each extra unit of offset moves the divider one pixel further from the end edge.
		val dividerMarginEnd = width.minus((manageButtonCenter.x.minus(offset)).toInt())
		dividerParams.topMargin = dividerMarginTop
		dividerParams.marginEnd = dividerMarginEnd
		binding.divider.layoutParams = dividerParams
	}

}
