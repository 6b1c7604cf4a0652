package tutorial

import Da.a_2
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import d6.c_2
import d6.e_2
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
		// Posted instead of run here so positioning happens after inflation and this constructor,
		// when the anchor can report its size and screen position.
		firstDivider.post { onBindingPosted(this) }
		secondLabel.setOnClickListener { onConfirmClicked(it) }
	}
	val root: ConstraintLayout = binding.root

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
				.d(object : d6.a_2 {
					override fun a() {
						spotlightActive = true
					}

					override fun b() {
						spotlightActive = false
					}
				})
				.a()
	}

	fun show() {
		if (spotlightActive) spotlight.i()
	}

	fun hide() {
		if (!spotlightActive) spotlight.l()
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
		// Example: anchor top at y 400 with height 40 gives a center of 420, used directly as
		// topMargin. toInt truncates the fraction, so offset 10.7 adds only 10 to marginStart.
		val anchorCenterY = anchorCoordinates[1].toFloat().plus(anchor.height / 2)
		dividerParams.marginStart = (anchorCenterX.plus(offset)).toInt()
		dividerParams.topMargin = anchorCenterY.toInt()
		binding.firstDivider.layoutParams = dividerParams
	}

}
