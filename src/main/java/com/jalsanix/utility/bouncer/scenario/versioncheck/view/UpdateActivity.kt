/*
 * Shows an update prompt whose texts, images and buttons depend on the VersionUpdateType passed in
 * the launching Intent. Texts and images come from models injected through Koin. onCreate inflates
 * the layout, and bindViews picks one of three setups by type, then loads optional images and
 * wires the buttons. Update opens the Play Store page, while cancel and close both act as a back
 * press.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck.view

import injection.KoinHolder
import images.loadImage
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.androidext.hide
import app.androidext.invisible
import app.androidext.openPlayStorePage
import app.androidext.show
import app.versioncheck.VersionCheckImages
import app.versioncheck.VersionCheckTexts
import com.jalsanix.utility.bouncer.databinding.ActivityUpdateBinding
import version.model.VersionUpdateType

/**
 * Real bare-bones implementation of an update screen.
 */
internal class UpdateActivity : AppCompatActivity() {
    private val textModel: VersionCheckTexts by KoinHolder.koinApp.koin.inject()
    private val imageModel: VersionCheckImages by KoinHolder.koinApp.koin.inject()
    /**
     * Read from the Intent on every access; throws IllegalArgumentException when the extra is
     * missing or is not a VersionUpdateType.
     */
    private val updateType: VersionUpdateType
        get() = requireNotNull(intent.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra(UPDATE_TYPE_EXTRA, VersionUpdateType::class.java)
            } else {
                @Suppress("DEPRECATION") // The typed variant only exists from API 33 on.
                it.getSerializableExtra(UPDATE_TYPE_EXTRA) as? VersionUpdateType
            }
        })
    private lateinit var ui: ActivityUpdateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing 0 for both animations turns off the transition into this screen.
        overridePendingTransition(0, 0)
        ui = ActivityUpdateBinding.inflate(layoutInflater)
        setContentView(ui.root)
        bindViews()
    }

    /**
     * Titles, bodies and button visibility are set per type first; images and click listeners are
     * the same for all types.
     */
    private fun bindViews() = with(ui) {
        when (updateType) {
            VersionUpdateType.APP_UPDATE_PREFERRED -> showPreferredUpdate()

            VersionUpdateType.APP_UPDATE_REQUIRED -> showAppUpdateRequired()

            VersionUpdateType.OS_UPDATE_REQUIRED -> showOsUpdateRequired()
        }

        // Fill in images if provided.
        imageModel.updateImage?.let { image.loadImage(it) }
        imageModel.closeIcon?.let { close.loadImage(it) }

        // Set up buttons.
        update.setOnClickListener(::onUpdateClicked)
        update.setText(textModel.updateButton)
        cancel.setOnClickListener(::onCancelClicked)
        cancel.setText(textModel.cancelButton)
        close.setOnClickListener(::onCloseClicked)
    }

    private fun showPreferredUpdate() = with(ui) {
        title.setText(textModel.preferredUpdateTitle)
        body.setText(textModel.preferredUpdateBody)
        update.show()
        cancel.show()
        close.show()
    }

    /**
     * Only update is shown; cancel uses hide() and close uses invisible().
     */
    private fun showAppUpdateRequired() = with(ui) {
        title.setText(textModel.requiredUpdateTitle)
        body.setText(textModel.requiredUpdateBody)

        update.show()
        cancel.hide()
        close.invisible()
    }

    private fun showOsUpdateRequired() = with(ui) {
        title.setText(textModel.osUpdateTitle)
        body.setText(textModel.osUpdateBody)

        // All three buttons are taken away, so the screen offers only the texts.
        update.hide()
        cancel.hide()
        close.invisible()
    }

    private fun onUpdateClicked(v: View) = openPlayStorePage()

    private fun onCancelClicked(v: View) = onBackPressed()

    private fun onCloseClicked(v: View) = onBackPressed()

    companion object {
        // Intent extra key that must hold a VersionUpdateType, read by updateType.
        const val UPDATE_TYPE_EXTRA = "UPDATE_TYPE_EXTRA"
    }
}
