/*
 * Presents an explanation screen for the background location permission and forwards its buttons
 * and the permission result to BackgroundLocationTutorialViewModel. onCreate wires the buttons,
 * subscribes to the view model's navigation and permission-request streams, then reports whether
 * the permission is already held. A permission-request event opens the system dialog only when
 * checkPermissionState has found the permission to be separate on this API level. Navigation
 * events go to the injected navigator, and the grant or denial comes back to the view model as a
 * Boolean.
 */
package nl.mivemex.backgroundlocation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.databinding.ActivityBackgroundLocationTutorialBinding
import nl.mivemex.presentation.backgroundlocation.BackgroundLocationTutorialViewModel
import permissions.PermissionDeniedListener
import permissions.PermissionGrantedListener
import permissions.PermissionRequester

class BackgroundLocationTutorialActivity :
    HiltBackgroundLocationTutorialActivity(R.layout.activity_background_location_tutorial) {

    @set:Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected before
     * onCreate touches viewModel.
     */
    private val viewModel by viewModels<BackgroundLocationTutorialViewModel> { viewModelFactory }

    @Inject
    lateinit var navigator: BackgroundLocationTutorialNavigator

    /**
     * Null until checkPermissionState runs; requestBackgroundPermission treats null and false
     * alike and does nothing.
     */
    private var backgroundPermissionRequired: Boolean? = null

    companion object {

        fun createIntent(context: Context) =
            Intent(context, BackgroundLocationTutorialActivity::class.java)
    }

    /**
     * CreateMethod.BIND binds to views already in the activity rather than inflating a new layout.
     */
    private val ui by viewBinding<ActivityBackgroundLocationTutorialBinding>(
        CreateMethod.BIND
    )

    /**
     * Built lazily on the first request; a denial reports false whether or not it was permanent,
     * so permanentlyDenied is not passed on.
     */
    private val permissionRequester by lazy {
        PermissionRequester.builder()
            .activity(this)
            .permission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            .onDenied(object : PermissionDeniedListener {
                override fun onPermissionDenied(permanentlyDenied: Boolean) {
                    viewModel.onPermissionResult(false)
                }
            })
            .onGranted(object : PermissionGrantedListener {
                override fun onPermissionGranted() {
                    viewModel.onPermissionResult(true)
                }
            })
            .build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ui.root)
        bindClickListeners()
        observeViewModel()
        checkPermissionState()
        setIllustration()
    }

    private fun requestBackgroundPermission() {
        if (backgroundPermissionRequired == true) {
            permissionRequester.request()
        }
    }

    private fun checkPermissionState() {
        // From API 29 on, background location is a separate permission
        backgroundPermissionRequired = Build.VERSION.SDK_INT > Build.VERSION_CODES.P
        // Example: on API 28 the flag is false, so hasPermission is true without any check; on API
        // 29 and above it depends on checkSelfPermission.
        val hasPermission = backgroundPermissionRequired != true ||
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
        viewModel.updatePermissionState(hasPermission)
    }

    private fun bindClickListeners() {
        ui.backgroundLocationPrimaryButton.setOnClickListener {
            viewModel.onPrimaryClick()
        }
        ui.backgroundLocationSecondaryButton.setOnClickListener {
            viewModel.onSecondaryClick()
        }
    }

    private fun observeViewModel() {
        // Each navigation action goes to the navigator; the request stream's value is ignored and
        // only its arrival matters.
        viewModel.navigationActions.observe(this, navigator::navigate)
        viewModel.permissionRequested.observe(this) {
            requestBackgroundPermission()
        }
    }

    private fun setIllustration() {
        val image: Drawable?
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            image = ContextCompat.getDrawable(this, R.drawable.ic_permission_background_location)
        } else {
            image = ContextCompat.getDrawable(this, R.drawable.ic_background_location)
        }

        ui.backgroundLocationImage.apply {
            setImageDrawable(image)
        }
    }


}
