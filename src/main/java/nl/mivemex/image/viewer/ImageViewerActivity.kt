/*
 * Shows a single image full screen behind a transparent status bar. Glide loads it either by image
 * id through assetUrlProvider or directly from a URL, depending on which intent extra is present,
 * and tapping the close view finishes the activity.
 */
package nl.mivemex.image.viewer

import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.assets.AssetUrlProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import nl.mivemex.R
import nl.mivemex.databinding.ActivityImageViewerBinding

class ImageViewerActivity : ImageViewerBaseActivity(R.layout.activity_image_viewer) {

	companion object

	private val ui: ActivityImageViewerBinding by viewBinding(CreateMethod.BIND)

	/**
	 * Must be assigned before onPostCreate loads an IMAGE_ID, or reading it throws.
	 */
	lateinit var assetUrlProvider: AssetUrlProvider

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(ui.root)
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		setupViews()

		// IMAGE_ID wins when both extras are present; with neither, nothing is loaded.
		if (intent.hasExtra("IMAGE_ID")) {
			loadImageById(intent.getLongExtra("IMAGE_ID", 0))
		} else if (intent.hasExtra("IMAGE_URL")) {
			intent.getStringExtra("IMAGE_URL")?.run {
				loadImageByUrl(this)
			}
		}
	}

	private fun loadImageById(imageId: Long) {
		Glide.with(this)
			.load(assetUrlProvider.imageRequest(imageId))
			.into(ui.imageViewerPhoto)
	}

	private fun loadImageByUrl(imageUrl: String) {

		Glide.with(this)
			.load(imageUrl)
			.into(ui.imageViewerPhoto)
	}

	private fun setupViews() {
		hideSystemUi()
		// Tapping imageViewerClose closes the viewer.
		ui.imageViewerClose.setOnClickListener {
			onCloseClick(it)
		}
	}

	private fun onCloseClick(view: View) {
		this@ImageViewerActivity.finish()
	}

	private fun hideSystemUi() {
		// Existing visibility flags are kept and the layout flags are added, which lets content
		// draw under the status bar.
		val flags = window.decorView.systemUiVisibility or
				View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE

		window.decorView.systemUiVisibility = flags
		window.statusBarColor = Color.TRANSPARENT
	}
}
