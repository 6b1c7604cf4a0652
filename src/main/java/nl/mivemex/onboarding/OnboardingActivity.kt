/*
 * Runs the onboarding flow as the OnboardingView that OnboardingPresenter drives. The presenter
 * decides which page to show. Each page method fills the shared title, info and skip texts, sets
 * the skip button and image visibility, and rebinds the action and skip buttons to the matching
 * presenter callbacks. It then plays an OnboardingAnimator transition. Permission requests go
 * through three ActivityResult launchers, whose results are handed back to the presenter. onCreate
 * scales the animator to the screen density before starting the presenter.
 */
package nl.mivemex.onboarding

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.urbanairship.UAirship
import nl.mivemex.R
import nl.mivemex.databinding.ActivityOnboardingBinding
import app.onboarding.OnboardingPresenter
import app.onboarding.OnboardingTracker
import app.onboarding.OnboardingView

class OnboardingActivity : BaseOnboardingActivity(R.layout.activity_onboarding), OnboardingView {
    /**
     * presenter, onboardingAnimator and tracker are not assigned here; they must be set before
     * onCreate runs, because onCreate reads the animator and the presenter.
     */
    lateinit var presenter: OnboardingPresenter

    private val binding: ActivityOnboardingBinding by viewBinding(CreateMethod.BIND)

    lateinit var onboardingAnimator: OnboardingAnimator

    lateinit var tracker: OnboardingTracker

    /**
     * Launchers are registered as property initializers, so registration happens before the
     * activity is started, as the Activity Result API requires. This one asks for fine location
     * (from openLocationSettings) and reports to onBackgroundLocationResult.
     */
    private val locationLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        presenter.onBackgroundLocationResult(result)
    }

    /**
     * Asks for background location (from openBackgroundSettings) and reports the grant to
     * onLocationPermissionResult.
     */
    private val backgroundLocationLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        presenter.onLocationPermissionResult(result)
    }

    /**
     * Asks for POST_NOTIFICATIONS (from showBackgroundScreen). The grant is copied into Airship's
     * userNotificationsEnabled before the presenter is told, so a denial leaves Airship user
     * notifications switched off.
     */
    private val notificationLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { result: Boolean ->
        val pushManager = UAirship.shared().pushManager
        pushManager.userNotificationsEnabled = result
        presenter.onBackgroundPermissionResult(result)
    }

    /**
     * InlinedApi is suppressed because POST_NOTIFICATIONS is a constant added in API 33.
     */
    @SuppressLint("InlinedApi")
    override
    fun showBackgroundScreen() {
        notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override
    fun requestBackgroundPermission() {
        setPageContent(
            text = R.string.onboarding_background_text,
            headerText = R.string.onboarding_background_header,
            skipText = R.string.onboarding_background_skip
        )

        binding.onboardingSkipButton.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the image's space in the layout so the text does not
        // shift; the illustration is still loaded for the page that shows it.
        binding.onboardingImage.visibility = View.INVISIBLE

        updateIllustration()

        binding.onboardingActionButton.setOnClickListener { presenter.onBackgroundFlowStarted() }
        binding.onboardingSkipButton.setOnClickListener { presenter.onBackgroundSkip() }

        onboardingAnimator.playNextPage()
    }

    override fun showLocationScreen() {
        tracker.trackLocationScreen()

        setPageContent(
            text = R.string.onboarding_location_text,
            headerText = R.string.onboarding_location_header,
            skipText = R.string.onboarding_location_skip
        )

        binding.onboardingSkipButton.visibility = View.VISIBLE

        binding.onboardingActionButton.setOnClickListener { presenter.onLocationSetTap() }
        binding.onboardingSkipButton.setOnClickListener { presenter.onLocationSkipTap() }

        onboardingAnimator.playNextPage()
    }

    override
    fun openLocationSettings() {
        locationLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    /**
     * ACCESS_BACKGROUND_LOCATION was added in API 29, hence the InlinedApi suppression.
     */
    @SuppressLint("InlinedApi")
    override
    fun openBackgroundSettings() {
        backgroundLocationLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    override fun requestLocationPermission() {
        tracker.trackBackgroundLocationScreen()

        setPageContent(
            text = R.string.onboarding_background_location_text,
            headerText = R.string.onboarding_background_location_header,
            skipText = R.string.onboarding_background_location_skip
        )

        binding.onboardingSkipButton.visibility = View.VISIBLE
        binding.onboardingImage.visibility = View.VISIBLE

        updateIllustration()

        binding.onboardingActionButton.setOnClickListener { presenter.onBackgroundSetTap() }
        binding.onboardingSkipButton.setOnClickListener { presenter.onBackgroundSkipTap() }

        // Unlike the other pages, this one plays the full entrance, which also slides in the
        // image.
        onboardingAnimator.playEntrance()
    }

    override fun showStartScreen() {
        tracker.trackStartScreen()

        setPageContent(
            text = R.string.onboarding_start_text,
            headerText = R.string.onboarding_start_header,
            skipText = R.string.onboarding_start_skip
        )

        // The skip label is still set above, but on this page the button stays invisible.
        binding.onboardingSkipButton.visibility = View.INVISIBLE

        binding.onboardingActionButton.setOnClickListener { presenter.onStartTap() }

        // playExitPage does not fade the old content out first; it only brings the text and action
        // button back in after a 300 delay.
        onboardingAnimator.playExitPage()
    }

    /**
     * Pass null as skipText to leave the skip button's label as it is.
     */
    private fun setPageContent(text: Int, headerText: Int, skipText: Int?) {
        binding.onboardingTitle.setText(headerText)
        binding.onboardingInfo.setText(text)

        skipText?.let { binding.onboardingSkipButton.setText(it) }
    }

    private fun updateIllustration() {
        val drawable = when {
            // SDK_INT above Q means API 30 or newer. A device on API 30 gets
            // onboarding_header_anim, and one on API 29 gets onboarding_header.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ->
                ContextCompat.getDrawable(this, R.drawable.onboarding_header_anim)

            else ->
                ContextCompat.getDrawable(this, R.drawable.onboarding_header)
        }

        binding.onboardingImage.setImageDrawable(drawable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs before presenter.start(), so the animator's slide offset is already scaled
        // when the presenter can trigger a page animation. For example, a density of 2.75 gives
        // 176 pixels.
        onboardingAnimator.setDensity(resources.displayMetrics.density)

        presenter.start()
    }

    companion object {
        fun createIntent(context: Context): Intent =
            Intent(context, OnboardingActivity::class.java)
    }
}
