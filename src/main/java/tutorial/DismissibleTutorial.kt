/*
 * Shows a full-screen tutorial overlay through Spotlight with no highlighted spot, and forwards
 * the OK button press to the caller. The overlay, the target and the Spotlight are built in that
 * order, and the last two are built lazily on the first show or hide.
 */
package tutorial

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.android.onSpotlightStatusChangedListener
import com.takusemba.spotlight.Spotlight
import com.takusemba.spotlight.Target
import com.takusemba.spotlight.shape.Circle
import nl.mivemex.R

class DismissibleTutorial constructor(
	private val layoutInflater: LayoutInflater,
	private val activity: Activity,
	private val onConfirmButtonClick: () -> Unit
) {
	companion object {}

	private var spotlightActive = false

	/**
	 * With a non-null parent, inflate attaches the layout to the new FrameLayout and returns that
	 * FrameLayout, so root is the wrapper.
	 */
	val root = layoutInflater.inflate(R.layout.tutorial_add_region_overlay, FrameLayout(activity)).apply {
		findViewById<TextView>(R.id.ok_button).setOnClickListener { onDismissClicked(it) }
	}

	val spotlightOptions by lazy {
		// A zero-radius circle at the origin leaves no cut-out.
		Target.Builder().setAnchor(0f, 0f)
				.setShape(Circle(0f))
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

	private fun onDismissClicked(v: View) {
		onConfirmButtonClick()
	}

}
