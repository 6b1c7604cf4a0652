/*
 * Shows the details screen for one action. It binds the ActionUIModel, upload state and map state
 * from ActionDetailsViewModel to views, and sends every click, refresh and dialog choice back to
 * the view model. The navigation LiveData emits CameraPermissionStep values that open the image
 * chooser, the rationale dialog or the camera permission request. Permission results return
 * through onCameraPermissionResult, and picked photos arrive through EasyImage in
 * onActivityResult. Voice messages share one ExoPlayer, which is stopped in onPause and released
 * in onDestroy. Each new URL swaps its state and device listeners, and a volume of zero is
 * reported to the view model as muted.
 */
package nl.mivemex.action.details

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.action.ActionType
import app.android.addOnScrolledListener
import app.android.addStateChangedListener
import app.android.canScrollDown
import app.android.createMediaSource
import app.actiondetails.CameraPermissionStep
import app.colors.backgroundTint
import app.colors.buttonBackgroundColors
import app.colors.buttonTextColors
import app.colors.iconColor
import app.colors.primaryColor
import app.colors.textColor
import app.geo.Area
import app.util.showToast
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.device.DeviceListener
import com.m2mobi.markymark.MarkyMark
import pl.aprilapps.easyphotopicker.EasyImage
import pl.aprilapps.easyphotopicker.MediaFile
import pl.aprilapps.easyphotopicker.MediaSource
import permissions.PermissionDeniedListener
import permissions.PermissionGrantedListener
import permissions.PermissionRequester
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.action.map.ActionMapFragment
import nl.mivemex.databinding.ActivityActionDetailsBinding
import nl.mivemex.databinding.DialogDeviceMutedBinding
import app.optional.Optional
import action.ui.ActionUIModel
import app.actiondetails.ActionDetailsViewModel
import action.ActionState
import upload.ThrowableWrapper
import upload.UploadState

@AndroidEntryPoint
class ActionDetailsActivity : BaseActionDetailsActivity(R.layout.activity_action_details),
	PermissionDeniedListener,
	PermissionGrantedListener {

	@Inject
	lateinit var markyMark: MarkyMark<View>

	@Inject
	lateinit var navigator: ActionHandler

	@Inject
	lateinit var easyImage: EasyImage

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private val ui by viewBinding<ActivityActionDetailsBinding>(CreateMethod.BIND)
	/**
	 * The injected factory is read only on first access to viewModel, which happens in onCreate
	 * after super.onCreate has injected the fields.
	 */
	private val viewModel: ActionDetailsViewModel by viewModels { viewModelFactory }
	/**
	 * Lazy, so the injected markyMark is already set when the controller is first built in
	 * onCreate; each click callback hands the message action to the view model.
	 */
	private val messagesController by lazy {
		ActionMessagesController(markyMark).apply {
			onStopVoiceClick = { viewModel.resetVoiceUrl() }
			onStartVoiceClick = { viewModel.playVoiceMessage(it) }
			onAnonymousCrimeButtonClick = { viewModel.openUrl("https://www.meldmisdaadanoniem.nl") }
		}
	}

	/**
	 * A single player, built on first use, plays every voice message in turn.
	 */
	private val voicePlayer by lazy { SimpleExoPlayer.Builder(this).build() }
	/**
	 * Holds the current state listener so it can be removed when the voice URL changes.
	 */
	private var voiceStateListener: Player.EventListener? = null
	/**
	 * Holds the current device listener so only one is ever attached.
	 */
	private var deviceListener: DeviceListener? = null
	private val imageChooserDialog by lazy {
		// The item index follows the order of the options array: 0 asks for camera permission, 1
		// opens the gallery, and any other index does nothing.
		MaterialAlertDialogBuilder(this).setItems(R.array.action_details_image_chooser_options) { _, which ->
			when (which) {
				0 -> viewModel.requestCameraPermission()
				1 -> viewModel.openGallery()
			}
		}.create()
	}

	private val cameraRationaleDialog by lazy {
		// The positive button sends the user to the app settings; cancel only closes the dialog.
		MaterialAlertDialogBuilder(this).setTitle(R.string.action_details_camera_rationale_title)
			.setMessage(R.string.action_details_camera_rationale_message)
			.setPositiveButton(R.string.action_details_camera_rationale_positive) { _, _ ->
				viewModel.openAppSettings()
			}.setNegativeButton(android.R.string.cancel, null).create()
	}

	private val permissionRequester by lazy {
		PermissionRequester.builder().activity(this).permission(Manifest.permission.CAMERA).onDenied(this).onGranted(this).build()
	}

	private val deviceMutedDialog by lazy {
		// However the dialog closes, dismissing it clears the voice URL in the view model.
		val binding = DialogDeviceMutedBinding.inflate(LayoutInflater.from(this))
		AlertDialog.Builder(this)
			.setView(binding.root)
			.setOnDismissListener { viewModel.clearVoiceUrl() }
			.create()
	}

	private fun handleEvent(event: CameraPermissionStep) {
		// Only these three steps act here; any other step is ignored by this activity.
		when (event) {
			CameraPermissionStep.SHOW_IMAGE_CHOOSER -> imageChooserDialog.show()
			CameraPermissionStep.SHOW_CAMERA_RATIONALE -> cameraRationaleDialog.show()
			CameraPermissionStep.REQUEST_CAMERA_PERMISSION -> permissionRequester.request()
			else -> {
			}
		}
	}

	/**
	 * Denial is forwarded with its permanentlyDenied flag; the granted path at onPermissionGranted passes no flag.
	 */
	override fun onPermissionDenied(permanentlyDenied: Boolean) {
		viewModel.onCameraPermissionResult(false, permanentlyDenied)
	}

	override fun onPermissionGranted() {
		viewModel.onCameraPermissionResult(true)
	}

	/**
	 * A cancelled pick is ignored, and picker errors are only logged.
	 */
	private val imageCallback = object : EasyImage.Callbacks {
		override fun onCanceled(source: MediaSource) {}
		override fun onImagePickerError(error: Throwable, source: MediaSource) {
			Timber.e(error)
		}

		override fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource) {
			// Only the first picked file is passed on.
			viewModel.onPhotoTaken(imageFiles[0].file)
		}
	}

	private fun setupListeners() {
		ui.actionDetailsAddressIcon.setOnClickListener { viewModel.onClose() }
		ui.actionDetailsShareImageButton.setOnClickListener { viewModel.openActionLink() }
		ui.actionDetailsSwipeRefresh.setOnRefreshListener { viewModel.refreshAction() }
		ui.actionDetailsCallButton.setOnClickListener { viewModel.onCallClicked() }
		ui.actionDetailsDboPhotoButton.setOnClickListener { viewModel.openImageChooser() }
		ui.actionDetailsShareFacebookButton.setOnClickListener { viewModel.shareFacebook() }
		ui.actionDetailsShareWhatsAppButton.setOnClickListener { viewModel.shareWhatsApp() }
		ui.actionDetailsShareOtherButton.setOnClickListener { viewModel.shareOther() }
		ui.actionDetailsClickableMap.setOnClickListener { viewModel.openMap() }
		// The share bar keeps its elevation while the list has more content below; once it reaches
		// the bottom the elevation becomes 0.
		ui.actionDetailsRecyclerView.addOnScrolledListener { list, _, _ ->
			ui.actionDetailsShareBar.elevation = if (list.canScrollDown) {
				this.resources.getDimensionPixelSize(R.dimen.action_details_share_bar_elevation).toFloat()
			} else 0F
		}
	}

	private fun observeViewModel() {
		// All observers are bound to this activity's lifecycle, so they run only while it is
		// started; events go to the injected navigator.
		viewModel.navigation.observe(this, ::handleEvent)
		viewModel.action.observe(this, ::bindAction)
		viewModel.actionState.observe(this, ::bindState)
		viewModel.details.observe(this, ::bindMap)
		viewModel.events.observe(this, navigator::handleEffect)
		viewModel.activeVoiceMessageUrl.observe(this, ::bindActiveVoiceMessage)
		viewModel.showMutedWarning.observe(this, ::showDeviceMutedDialog)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// EasyImage handles the request codes it started and reports through imageCallback.
		easyImage.handleActivityResult(requestCode, resultCode, data, this, imageCallback)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(ui.root)
		ui.actionDetailsRecyclerView.setController(messagesController)
		// Item animations are turned off, so each setData rebind appears without animation.
		ui.actionDetailsRecyclerView.setItemAnimator(null)
		setupListeners()
		observeViewModel()
	}

	override fun onPause() {
		// stop(true) resets the player to idle, which fires the state listener's STATE_IDLE branch
		// and stops playback in the view model; a message does not resume after the screen
		// returns.
		voicePlayer.stop(true)
		super.onPause()
	}

	override fun onDestroy() {
		voicePlayer.release()
		super.onDestroy()
	}

	/**
	 * A non-null listener is added without removing the old one, while null removes the current
	 * one; either way the field keeps the new value.
	 */
	private fun setVoiceStateListener(listener: Player.EventListener?) {
		if (listener != null) {
			voicePlayer.addListener(listener)
		} else {
			voiceStateListener?.let { voicePlayer.removeListener(it) }
		}

		voiceStateListener = listener
	}

	private fun showDeviceMutedDialog(shouldShow: Boolean) {
		// true shows the dialog and false dismisses it; the dialog is created on the first call
		// either way.
		if (shouldShow) deviceMutedDialog.show() else deviceMutedDialog.dismiss()
	}

	private fun bindActiveVoiceMessage(voiceMessage: Optional<String>) {
		// An empty Optional returns here and attaches nothing new; stop(true) is the same call
		// onPause makes.
		val voiceMessageUrl = voiceMessage.value ?: return voicePlayer.stop(true)
		// Only this call detaches the previous listener; setVoiceStateListener with a non-null
		// message adds the new one without removing the old, which would keep reporting states
		// under the old URL.
		voiceStateListener?.let { voicePlayer.removeListener(it) }

		// The captured URL is reported as started on READY and as stopped on IDLE or ENDED;
		// buffering changes nothing.
		setVoiceStateListener(
			voicePlayer.addStateChangedListener { _, state ->
				when (state) {
					Player.STATE_IDLE -> viewModel.stopVoicePlayback(voiceMessageUrl)
					Player.STATE_READY -> viewModel.startVoicePlayback(voiceMessageUrl)
					Player.STATE_ENDED -> viewModel.stopVoicePlayback(voiceMessageUrl)
				}
			})

		// Reports the current volume once before changes are observed, so a device already at
		// volume 0 gets setDeviceMuted(true) straight away.
		applyVoiceVolume(voicePlayer.deviceVolume)

		// The previous device listener is removed before the new one is added, so volume changes
		// are reported once.
		deviceListener?.let { voicePlayer.removeDeviceListener(it) }
		deviceListener = object : DeviceListener {
			override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
				super.onDeviceVolumeChanged(volume, muted)
				applyVoiceVolume(volume)
			}
		}.also { voicePlayer.addDeviceListener(it) }

		// Loads and prepares the new URL and starts it as soon as it is ready; reaching READY then
		// triggers startVoicePlayback.
		voicePlayer.setMediaSource(voiceMessageUrl.createMediaSource(this))
		voicePlayer.prepare()
		voicePlayer.playWhenReady = true
	}

	private fun applyVoiceVolume(volume: Int) {
		// Only volume 0 counts as muted; the muted flag from the device listener is not used.
		viewModel.setDeviceMuted(volume == 0)
	}

	private fun tintTextViews(scheme: ActionType, vararg textViews: TextView) {
		// Every given view gets the same text colour from the scheme.
		textViews.forEach { it.setTextColor(scheme.textColor(this)) }
	}

	private fun tintImageButtons(scheme: ActionType, vararg buttons: ImageButton) {
		buttons.forEach {
			// Colours are resolved from each button's own context.
			it.backgroundTintList = scheme.buttonBackgroundColors(it.context)
			it.setColorFilter(scheme.iconColor(it.context))
		}
	}

	private fun applyThemeColors(scheme: ActionType) {
		// Themes the header title, distance and action title text, plus the three share buttons.
		tintTextViews(scheme, ui.actionDetailsHeaderTitle, ui.actionDetailsRadiusDistance, ui.actionDetailsActionTitle)
		tintImageButtons(
			scheme,
			ui.actionDetailsShareWhatsAppButton,
			ui.actionDetailsShareFacebookButton,
			ui.actionDetailsShareOtherButton
		)
	}

	/**
	 * Runs after bindAction has set the share-image visibility from canShareImage, so DBO actions
	 * always end with both the share-image and call buttons hidden.
	 */
	private fun bindDboLayout(model: ActionUIModel) {
		model.title?.let {
			ui.actionDetailsTitle.visibility = View.VISIBLE
			ui.actionDetailsActionTitle.text = it
		} ?: run { ui.actionDetailsTitle.visibility = View.GONE }

		ui.actionDetailsShareImageButton.visibility = View.GONE
		ui.actionDetailsCallButton.visibility = View.GONE
	}

	private fun showErrorMessage(error: ThrowableWrapper?) {
		// A null error, or any type other than NETWORK, shows the generic message.
		val errorMessageRes = when (error?.type) {
			ThrowableWrapper.Type.NETWORK -> R.string.action_details_error_network
			else -> R.string.action_details_error_generic
		}
		showToast(errorMessageRes)
	}

	private fun bindMap(state: ActionState) {
		// On the first delivery a fragment built from the state is added under the class-name tag
		// and setState is skipped; later deliveries find that fragment and push the new state.
		val tag = ActionMapFragment::class.java.simpleName
		val mapFragment =
			supportFragmentManager.findFragmentByTag(tag) as? ActionMapFragment ?: run {
				supportFragmentManager.beginTransaction()
					.add(R.id.action_details_root, ActionMapFragment.newInstance(state), tag)
					.commit()
				null
			}

		mapFragment?.setState(state)
	}

	private fun showChildAlarmTitle() {
		ui.actionDetailsActionTitle.text = getString(R.string.action_details_child_alarm_title)
	}

	private fun showChildAbductionTitle() {
		ui.actionDetailsActionTitle.text = getString(R.string.action_details_child_abduction_title)
	}

	private fun bindState(state: UploadState) {
		// The refresh spinner shows only while loading; success reveals the list, an error shows a
		// toast, and other states only clear the spinner.
		ui.actionDetailsSwipeRefresh.isRefreshing = (state is UploadState.UploadLoading)

		when (state) {
			is UploadState.UploadSuccess -> ui.actionDetailsRecyclerView.visibility = View.VISIBLE
			is UploadState.UploadError -> showErrorMessage(state.throwable)
			else -> {}
		}
	}

	private fun bindNormalLayout(model: ActionUIModel) {
		// A null title hides the title container; otherwise it is shown with the text.
		model.title?.let {
			ui.actionDetailsTitle.visibility = View.VISIBLE
			ui.actionDetailsActionTitle.text = it
		} ?: run { ui.actionDetailsTitle.visibility = View.GONE }
	}

	private fun bindAction(action: ActionUIModel) {
		// All colours come from actionType; the status bar and background also depend on
		// countryWide.
		val buttonTextColor = action.actionType.buttonTextColors(this)

		val buttonBackgroundColor =
			action.actionType
				.buttonBackgroundColors(this)

		val statusBarColor =
			action.actionType.primaryColor(
				this,
				action.countryWide
			)

		val backgroundColor =
			action.actionType.backgroundTint(this, true, action.countryWide)

		val imageColor =
			action.actionType.iconColor(this)

		// A DBO action shows the upload container and hides the share bar and normal container;
		// every other type does the reverse.
		ui.actionDetailsDboUploadContainer.isVisible = (action.actionType == ActionType.DBO)
		ui.actionDetailsShareBar.isGone = (action.actionType == ActionType.DBO)
		// The photo button needs both a DBO action and a running action.
		ui.actionDetailsDboPhotoButton.isVisible = (action.actionType == ActionType.DBO && action.isActive)
		ui.actionDetailsNormalContainer.isGone = (action.actionType == ActionType.DBO)
		ui.actionDetailsShareImageButton.isVisible = (action.canShareImage)

		// A null distance clears the distance text.
		ui.actionDetailsRadiusDistance.text =
			action.distance?.let {
				// Strictly above 1000 meters picks the kilometres string, otherwise the metres one: 1500 m takes
				// the first string, and exactly 1000 m takes the second.
				if (it.valueInMeters > 1000.0) getString(R.string.map_distance_kilometres, it.text)
				else getString(R.string.map_distance_metres, it.text)
			}

		messagesController.setData(action)

		// The status bar and toolbar use the same primary colour.
		window.statusBarColor = statusBarColor
		ui.actionDetailsRoot.backgroundTintList = backgroundColor
		ui.actionDetailsAddressIcon.setColorFilter(imageColor)
		ui.actionDetailsRadiusIcon.setColorFilter(imageColor)
		ui.actionDetailsToolbar.setBackgroundColor(statusBarColor)

		applyThemeColors(action.actionType)

		ui.actionDetailsCallButton.backgroundTintList = buttonBackgroundColor
		ui.actionDetailsCallButton.setTextColor(buttonTextColor)
		ui.actionDetailsShareImageButton.backgroundTintList = buttonBackgroundColor
		ui.actionDetailsShareImageButton.setTextColor(imageColor)
		ui.actionDetailsSecondaryButton.backgroundTintList = buttonBackgroundColor
		ui.actionDetailsSecondaryButton.setTextColor(imageColor)

		// Runs last so the layout-specific steps can override the visibility set above;
		// CHILD_ALARM with countryWide true shows the abduction title, otherwise the alarm title,
		// and other types keep the text already set.
		when (action.actionType) {
			ActionType.NORMAL -> bindNormalLayout(action)
			ActionType.DBO -> bindDboLayout(action)
			ActionType.CHILD_ALARM -> if (action.countryWide) showChildAbductionTitle() else showChildAlarmTitle()
			else -> {
			}
		}
	}

	companion object {
		/**
		 * Stores the action and the nullable area under these string keys; readers must use the
		 * same keys to get them back.
		 */
		fun createIntent(
			context: Context,
			action: ActionUIModel,
			area: Area?
		) =
			Intent(context, ActionDetailsActivity::class.java).apply {
				putExtra("ACTION_EXTRA_KEY", action)
				putExtra("REGION_AREA_EXTRA_KEY", area)
			}
	}
}
