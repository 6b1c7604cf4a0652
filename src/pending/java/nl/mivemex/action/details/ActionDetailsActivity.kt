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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.action.ActionType
import app.android.addOnScrolledListener
import app.android.addStateChangedListener
import app.android.canScrollDown
import app.android.createMediaSource2
import app.colors.backgroundTint
import app.colors.buttonBackgroundColors
import app.colors.buttonTextColors
import app.colors.iconColor
import app.colors.primaryColor
import app.colors.textColor
import app.geo.Area
import app.util2.showToast
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.exoplayer2.O_2
import com.google.android.exoplayer2.T_2
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.mivemex.R
import nl.mivemex.action.map.ActionMapFragment
import nl.mivemex.databinding.ActivityActionDetailsBinding
import nl.mivemex.databinding.DialogDeviceMutedBinding
import nl.mivemex.domain.generic.model.Optional
import action.ui.ActionUIModel
import nl.mivemex.presentation.action.details.ActionDetailsEvent
import app.actiondetails.ActionDetailsViewModel
import nl.mivemex.presentation.action.map.ActionMapState
import nl.mivemex.presentation.generic.mvvm.UIError
import nl.mivemex.presentation.generic.mvvm.UIState

@AndroidEntryPoint
class ActionDetailsActivity : BaseActionDetailsActivity(R.layout.activity_action_details),
	A5.a_2,
	A5.b_2 {

	@Inject
	lateinit var markyMark: q5.g_2<View>

	@Inject
	lateinit var navigator: ActionHandler

	@Inject
	lateinit var easyImage: rb.b_2

	@Inject
	lateinit var viewModelFactory: ViewModelProvider.Factory

	private val ui by viewBinding<ActivityActionDetailsBinding>(CreateMethod.BIND)
	private val viewModel: ActionDetailsViewModel by viewModels { viewModelFactory }
	private val messagesController by lazy {
		ActionMessagesController(markyMark).apply {
			onStopVoiceClick = { viewModel.onStopVoice() }
			onStartVoiceClick = { viewModel.playVoiceMessage(it) }
			onAnonymousCrimeButtonClick = { viewModel.openUrl("https://www.meldmisdaadanoniem.nl") }
		}
	}

	private val voicePlayer by lazy { T_2.b_2(this).w() }
	private var activeVoiceMessage: O_2.a_2? = null
	private val imageChooserDialog by lazy {
		F3.b_2(this).z(2130903040) { _, which ->
			when (which) {
				// Only indices 0 and 1 are handled; any other selection is ignored.
				0 -> viewModel.onCameraOptionSelected()
				1 -> viewModel.onGalleryOptionSelected()
			}
		}.a()
	}

	private val cameraRationaleDialog by lazy {
		F3.b_2(this).H(2132017182)
			.A(2132017180)
			.F(2132017181) { _, _ ->
				viewModel.onCameraRationaleAccepted()
			}.C(android.R.string.cancel, null).a()
	}

	private val permissionRequester by lazy {
		B5.a_2.a_3().h(this).b(Manifest.permission.CAMERA).i(this).j(this).a()
	}

	private val deviceMutedDialog by lazy {
		val binding = DialogDeviceMutedBinding.inflate(LayoutInflater.from(this))
		AlertDialog.Builder(this)
			.q(binding.root)
			.k { viewModel.onDeviceMutedDialogDismissed() }
			.a()
	}

	private fun handleEvent(event: ActionDetailsEvent) {
		when (event) {
			// Events other than these three are ignored here.
			ActionDetailsEvent.SHOW_IMAGE_CHOOSER -> imageChooserDialog.show()
			ActionDetailsEvent.SHOW_CAMERA_RATIONALE -> cameraRationaleDialog.show()
			ActionDetailsEvent.REQUEST_CAMERA_PERMISSION -> permissionRequester.g()
			else -> {
			}
		}
	}

	/**
	 * Denial is forwarded with its permanentlyDenied flag; the granted path at o passes no flag.
	 */
	override fun I(permanentlyDenied: Boolean) {
		viewModel.onCameraPermissionResult(false, permanentlyDenied)
	}

	override fun o() {
		viewModel.onCameraPermissionResult(true)
	}

	private val imageCallback = object : rb.b_2.c_2 {
		override fun a(source: rb.g_2) {}
		override fun b(error: Throwable, source: rb.g_2) {
			wb.a_2.b(error)
		}

		override fun c(imageFiles: Array<rb.f_2>, source: rb.g_2) {
			// Only the first file is passed on, so the array must hold at least one entry.
			viewModel.onPhotoTaken(imageFiles[0].a())
		}
	}

	private fun setupListeners() {
		ui.imageView1.setOnClickListener { viewModel.onAddressClicked() }
		ui.actionDetailsShareImageButton.setOnClickListener { viewModel.openActionLink() }
		ui.swipeRefreshLayout1.setOnRefreshListener { viewModel.refreshAction() }
		ui.actionDetailsCallButton.setOnClickListener { viewModel.onCancel() }
		ui.button2.setOnClickListener { viewModel.openImageChooser() }
		ui.actionDetailsShareFacebookButton.setOnClickListener { viewModel.shareFacebook() }
		ui.actionDetailsShareWhatsAppButton.setOnClickListener { viewModel.shareWhatsApp() }
		ui.actionDetailsShareOtherButton.setOnClickListener { viewModel.shareOther() }
		ui.view1.setOnClickListener { viewModel.openMap() }
		ui.actionDetailsRecyclerView.addOnScrolledListener { _, _ ->
			ui.linearLayout3.elevation = if (canScrollDown()) {
				this.resources.getDimensionPixelSize(2131165362).toFloat()
			} else 0F
		}
	}

	private fun observeViewModel() {
		viewModel.navigation.observe(this, navigator::navigate)
		viewModel.action.observe(this, ::bindAction)
		viewModel.actionState.observe(this, ::bindState)
		viewModel.details.observe(this, ::bindMap)
		viewModel.events.observe(this, ::handleEvent)
		viewModel.messageUrl.observe(this, ::bindActiveVoiceMessage)
		viewModel.isDeviceMuted.observe(this, ::showDeviceMutedDialog)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Every activity result is forwarded, whatever the request code; imageCallback reports
		// failures and successful picks.
		easyImage.c(requestCode, resultCode, data, this, imageCallback)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(ui.root)
		ui.actionDetailsRecyclerView.setController(messagesController)
		ui.actionDetailsRecyclerView.setItemAnimator(null)
		setupListeners()
		observeViewModel()
	}

	override fun onPause() {
		// Touching voicePlayer here creates the lazy player even if no message was ever played.
		voicePlayer.b0(true)
		super.onPause()
	}

	private fun setActiveVoiceMessage(message: O_2.a_2?) {
		if (message != null) {
			voicePlayer.d(message)
		} else {
			activeVoiceMessage?.let { voicePlayer.V(it) }
		}

		activeVoiceMessage = message
	}

	private fun showDeviceMutedDialog(shouldShow: Boolean) {
		// Calling this with false still creates the dialog through lazy on first use.
		if (shouldShow) deviceMutedDialog.show() else deviceMutedDialog.dismiss()
	}

	private fun bindActiveVoiceMessage(voiceMessage: Optional<String>) {
		// An empty Optional returns here and attaches nothing new; b0(true) is the same call
		// onPause makes.
		val voiceMessageUrl = voiceMessage.value ?: return voicePlayer.b0(true)
		// Only this call detaches the previous listener; setActiveVoiceMessage with a non-null
		// message adds the new one without removing the old, which would keep reporting states
		// under the old URL.
		activeVoiceMessage?.let { voicePlayer.V(it) }

		setActiveVoiceMessage(
			voicePlayer.addStateChangedListener { _, state ->
				when (state) {
					// idle
					1 -> viewModel.stopVoicePlayback(voiceMessageUrl)
					// ready
					3 -> viewModel.playVoice(voiceMessageUrl)
					// ended
					4 -> viewModel.stopVoicePlayback(voiceMessageUrl)
				}
			})

		// Reads the current volume once, so the muted flag is set before any volume callback
		// arrives.
		applyVoiceVolume(voicePlayer.N())

		voicePlayer.J(object : X1.b_2 {
			override fun b(volume: Int, muted: Boolean) {
				super.b(volume, muted)
				applyVoiceVolume(volume)
			}
		})

		voicePlayer.Y(createMediaSource2(voiceMessageUrl, this))
		voicePlayer.U()
		voicePlayer.Z(true)
	}

	private fun applyVoiceVolume(volume: Int) {
		// Only a volume of exactly 0 counts as muted; the callback's muted flag is not consulted.
		viewModel.setDeviceMuted(volume == 0)
	}

	private fun tintTextViews(scheme: ActionType, vararg textViews: TextView) {
		textViews.forEach { it.setTextColor(scheme.textColor(this)) }
	}

	private fun tintImageButtons(scheme: ActionType, vararg buttons: ImageButton) {
		buttons.forEach {
			it.backgroundTintList = scheme.buttonBackgroundColors(it.context)
			it.setColorFilter(scheme.iconColor(it.context))
		}
	}

	private fun applyThemeColors(scheme: ActionType) {
		tintTextViews(scheme, ui.actionDetailsHeaderTitle, ui.actionDetailsRadiusDistance, ui.actionDetailsActionTitle)
		tintImageButtons(
			scheme,
			ui.actionDetailsShareWhatsAppButton,
			ui.actionDetailsShareFacebookButton,
			ui.actionDetailsShareOtherButton
		)
	}

	private fun bindDboLayout(model: ActionUIModel) {
		// A null title hides actionDetailsTitle but leaves the old text in
		// actionDetailsActionTitle.
		model.title?.let {
			ui.actionDetailsTitle.visibility = View.VISIBLE
			ui.actionDetailsActionTitle.text = it
		} ?: run { ui.actionDetailsTitle.visibility = View.GONE }

		// bindDboLayout runs after the visibility assignments in bindAction, so for DBO these two
		// buttons stay hidden even when canShareImage is true.
		ui.actionDetailsShareImageButton.visibility = View.GONE
		ui.actionDetailsCallButton.visibility = View.GONE
	}

	private fun showErrorMessage(error: UIError?) {
		val errorMessageRes = when (error?.type) {
			UIError.Type.NETWORK -> 2132017348
			else -> 2132017347
		}
		showToast(errorMessageRes)
	}

	private fun bindMap(state: ActionMapState) {
		val tag = ActionMapFragment::class.java.simpleName
		// On the first state the fragment is added with that state and null is returned, so
		// setState is skipped. Later states find it by tag and are pushed through setState.
		val mapFragment =
			supportFragmentManager.findFragmentByTag(tag) as? ActionMapFragment ?: run {
				supportFragmentManager.beginTransaction()
					.q(R.id.swipeRefreshMotionLayout1, ActionMapFragment.newInstance(state), tag)
					.j()
				null
			}

		mapFragment?.setState(state)
	}

	private fun showNormalAlarmTitle() {
		ui.actionDetailsActionTitle.text = getString(2132017205)
	}

	private fun showChildAlarmTitle() {
		ui.actionDetailsActionTitle.text = getString(2132017204)
	}

	private fun bindState(state: UIState) {
		// The spinner is shown only for Loading, so any other state clears it.
		ui.swipeRefreshLayout1.isRefreshing = (state is UIState.Loading)

		// States other than Success and Error change nothing further.
		when (state) {
			is UIState.Success -> ui.actionDetailsRecyclerView.visibility = View.VISIBLE
			is UIState.Error -> showErrorMessage(state.error)
		}
	}

	private fun bindNormalLayout(model: ActionUIModel) {
		model.title?.let {
			ui.actionDetailsTitle.visibility = View.VISIBLE
			ui.actionDetailsActionTitle.text = it
		} ?: run { ui.actionDetailsTitle.visibility = View.GONE }
	}

	private fun bindAction(action: ActionUIModel) {
		val buttonTextColor = action.type.buttonTextColors(this)

		val buttonBackgroundColor =
			action.type
				.buttonBackgroundColors(this)

		val statusBarColor =
			action.type.primaryColor(
				this,
				action.isChildAbduction
			)

		val backgroundColor =
			action.type.backgroundTint(this, true, action.isChildAbduction)

		val imageColor =
			action.type.iconColor(this)

		ui.relativeLayout1.isVisible = (action.type == ActionType.DBO)
		ui.linearLayout3.isGone = (action.type == ActionType.DBO)
		// The photo button needs both a DBO action and a non-null photoUpload.
		ui.button2.isVisible = (action.type == ActionType.DBO && action.photoUpload != null)
		ui.linearLayout2.isGone = (action.type == ActionType.DBO)
		ui.actionDetailsShareImageButton.isVisible = (action.canShareImage)

		// A null distance sets the text to null, which clears the previous value.
		ui.actionDetailsRadiusDistance.text =
			action.distance?.let {
				// Strictly above 1000 meters picks 2132017530, otherwise 2132017531: 1500 m takes
				// the first string, and exactly 1000 m takes the second. A null formatted value is
				// passed as an empty string.
				if (it.meters > 1000.0) getString(2132017530, it.formatted.orEmpty())
				else getString(2132017531, it.formatted.orEmpty())
			}

		messagesController.setData(action)

		window.statusBarColor = statusBarColor
		ui.swipeRefreshMotionLayout1.backgroundTintList = backgroundColor
		ui.imageView1.setColorFilter(imageColor)
		ui.imageView2.setColorFilter(imageColor)
		ui.linearLayout5.setBackgroundColor(statusBarColor)

		applyThemeColors(action.type)

		ui.actionDetailsCallButton.backgroundTintList = buttonBackgroundColor
		ui.actionDetailsCallButton.setTextColor(buttonTextColor)
		ui.actionDetailsShareImageButton.backgroundTintList = buttonBackgroundColor
		ui.actionDetailsShareImageButton.setTextColor(imageColor)
		ui.textView4.backgroundTintList = buttonBackgroundColor
		ui.textView4.setTextColor(imageColor)

		when (action.type) {
			ActionType.NORMAL -> bindNormalLayout(action)
			ActionType.DBO -> bindDboLayout(action)
			// CHILD_ALARM always replaces the title with a fixed string; other types without a
			// branch keep whatever title is already shown.
			ActionType.CHILD_ALARM -> if (action.isChildAbduction) showChildAlarmTitle() else showNormalAlarmTitle()
			else -> {
			}
		}
	}

	companion object {
		fun createIntent(
			context: Context,
			action: ActionUIModel,
			area: Area?
		) =
			Intent(context, ActionDetailsActivity::class.java).apply {
				// Readers must use these exact keys; area may be null and is stored as such.
				putExtra("ACTION_EXTRA_KEY", action)
				putExtra("REGION_AREA_EXTRA_KEY", area)
			}
	}
}
