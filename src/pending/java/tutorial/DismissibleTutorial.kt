package tutorial

import Da.b_2
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.android.onSpotlightStatusChangedListener
import d6.c_2
import d6.e_2
import nl.mivemex.R

class DismissibleTutorial constructor(
	private val layoutInflater: LayoutInflater,
	private val activity: Activity,
	private val onConfirmButtonClick: () -> Unit
) {
	companion object {}

	private var spotlightActive = false

	/**
	 * With a parent given and no attach flag, inflate attaches the layout to the new FrameLayout
	 * and returns that FrameLayout. Root is therefore the wrapper, and findViewById still finds
	 * ok_button inside it.
	 */
	val root = layoutInflater.inflate(R.layout.tutorial_add_region_overlay, FrameLayout(activity)).apply {
		findViewById<TextView>(R.id.ok_button).setOnClickListener { onDismissClicked(it) }
	}

	val spotlightOptions by lazy {
		e_2.a_2().b(0f, 0f)
				.f(b_2())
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

	private fun onDismissClicked(v: View) {
		onConfirmButtonClick()
	}

}
