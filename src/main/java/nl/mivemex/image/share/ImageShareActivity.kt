/*
 * Screen for sharing an image with a description, phone number, location and date-time. Input from
 * the views is sent to ImageShareViewModel in setupViews. The view model's LiveData streams update
 * the UI through the bind methods and handleEvent, and share events go to the injected navigator.
 * Picking a date opens a DatePickerDialog, then a TimePickerDialog, and the combined DateTime goes
 * back to the view model. onCreate sets the content view, wires the listeners, then subscribes, so
 * every stream has views to update.
 */
package nl.mivemex.image.share

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import extensions.hideKeyboard

import app.geo.Location

import javax.inject.Inject

import model.DateUIModel
import model.ImageShareEvent

import upload.UploadState

import nl.mivemex.R
import nl.mivemex.databinding.ActivityImageShareBinding
import nl.mivemex.databinding.DialogCompletedBinding

import org.joda.time.DateTime

import share.ImageShareTracker
import share.ImageShareViewModel

import app.util.addTextChangeListeners

class ImageShareActivity :
    ImageShareBaseActivity(R.layout.activity_image_share) {

    private val ui: ActivityImageShareBinding by viewBinding(CreateMethod.BIND)

    /**
     * The factory lambda runs only when viewModel is first read, so viewModelFactory must be
     * injected before setupViews or observeViewModel touches it.
     */
    private val viewModel: ImageShareViewModel by viewModels { viewModelFactory }
    private var completedDialog: AlertDialog? = null
    /**
     * Holds the dialog built from the view model's latest parsed date. It stays null until
     * parsedDateTime first emits, and showDatePicker then uses the lazy fallback instead.
     */
    private var datePickerDialog: DatePickerDialog? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var navigator: ImageShareNavigator

    @Inject
    lateinit var imageShareTracker: ImageShareTracker

    /**
     * Fallback dialog preset to the clock when it is first used. That instant is captured once, so
     * later openings still preset the time picker to that old hour and minute. Joda months run 1
     * to 12 and DatePicker months run 0 to 11, so month 3 is passed as 2.
     */
    private val datePickerDialogDelegate = lazy {
        val dateTime = DateTime.now()
        DatePickerDialog(
            this,
            { _, yearPicked, monthOfYear, dayOfMonth ->
                // DatePicker months are zero-based
                showTimePicker(
                    PickedDate(yearPicked, monthOfYear + 1, dayOfMonth),
                    dateTime.hourOfDay().get(),
                    dateTime.minuteOfHour().get()
                )
            },
            dateTime.year().get(),
            dateTime.monthOfYear().get() - 1,
            dateTime.dayOfMonth().get()
        )
    }

    private fun observeViewModel() {
        viewModel.uploadStateLive.observe(this, ::bindUploadState)
        viewModel.shareEventLive.observe(this, navigator::handle)
        viewModel.dialogEventLive.observe(this, ::handleEvent)
        viewModel.parsedDateTime.observe(this, ::bindDate)
        viewModel.imagePreviewLive.observe(this, ::bindImage)
        viewModel.locationName.observe(this, ::bindLocationName)
        viewModel.isSendEnabled.observe(this, ::bindSendButtonState)
        viewModel.isPhoneNumberValid.observe(this) { valid -> bindPhoneNumberError(!valid) }
    }

    /**
     * The 12 or 24 hour mode follows the device setting. The chosen time is joined with pickedDate
     * in onTimePicked.
     */
    private fun showTimePicker(pickedDate: PickedDate, hour: Int, minute: Int) {
        TimePickerDialog(
            this,
            { _, hourOfDay, minuteOfHour -> onTimePicked(pickedDate, hourOfDay, minuteOfHour) },
            hour,
            minute,
            DateFormat.is24HourFormat(this)
        ).show()
    }

    /**
     * Rebuilding the dialog on each emission means the next opening starts at the view model's
     * current date-time, not today.
     */
    private fun bindDate(dateModel: DateUIModel) {
        ui.imageShareDateInput.setText(dateModel.formattedDate)
        datePickerDialog = getDatePickerDialog(dateModel.dateTime)
    }

    /**
     * Shifts the month both ways. A dateTime in month 12 presets the picker to 11, and picking 11
     * yields PickedDate month 12. The time picker then starts at dateTime's hour and minute.
     */
    private fun getDatePickerDialog(dateTime: DateTime): DatePickerDialog {
        return DatePickerDialog(
            this,
            { _, yearPicked, monthOfYear, dayOfMonth ->
                showTimePicker(
                    PickedDate(yearPicked, monthOfYear + 1, dayOfMonth),
                    dateTime.hourOfDay().get(),
                    dateTime.minuteOfHour().get()
                )
            },
            dateTime.year().get(),
            dateTime.monthOfYear().get() - 1,
            dateTime.dayOfMonth().get()
        )
    }

    private fun bindImage(bitmap: Bitmap) {
        ui.imageShareImage.setImageBitmap(bitmap)
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out, and the button finishes
     * the activity. It is stored so onDestroy can dismiss it.
     */
    private fun showCompletedDialog() {
        val dialogView = DialogCompletedBinding.inflate(LayoutInflater.from(this))
        with(dialogView) {
            title.text = getString(R.string.image_share_completed_title)
            message.text = getString(R.string.image_share_completed_message)
            button.text = getString(R.string.image_share_completed_button)
            button.setOnClickListener { finish() }
        }

        completedDialog = AlertDialog.Builder(this)
            .setView(dialogView.root)
            .setCancelable(false)
            .show()
    }

    private fun showDatePicker() {
        // Shows the dialog from the last parsed date if there is one, otherwise the lazily built
        // dialog seeded with the current time.
        datePickerDialog?.show() ?: getDatePickerDialog().show()
    }

    private fun bindLocationName(name: String) {
        ui.imageShareLocationInput.setText(name)
    }

    /**
     * The loader and the error view never show together. Any state other than loading or error
     * hides both.
     */
    private fun bindUploadState(state: UploadState) {
        when (state) {
            is UploadState.UploadLoading -> {
                ui.imageShareLoader.showWithTitle(getString(R.string.image_share_sending))
                ui.imageShareErrorView.hide()
            }
            is UploadState.UploadError -> {
                ui.imageShareErrorView.showError(
                    R.string.generic_error_title,
                    R.string.generic_error_message
                )
                ui.imageShareLoader.hide()
            }
            else -> {
                ui.imageShareLoader.hide()
                ui.imageShareErrorView.hide()
            }
        }
    }

    /**
     * Setting error to null clears the message and the error styling on the input layout.
     */
    private fun bindPhoneNumberError(error: Boolean) {
        if (error) {
            ui.imageSharePhoneInputLayout.error = getString(R.string.image_share_phone_validation_message)
        } else {
            ui.imageSharePhoneInputLayout.error = null
        }
    }

    private fun bindSendButtonState(enabled: Boolean) {
        ui.imageShareSendButton.isEnabled = enabled
    }

    private fun getDatePickerDialog(): DatePickerDialog {
        return datePickerDialogDelegate.value
    }

    /**
     * Only the two picker and dialog events act here. Any other event is ignored.
     */
    private fun handleEvent(event: ImageShareEvent) {
        when (event) {
            ImageShareEvent.SHOW_DATE_TIME_PICKER -> showDatePicker()
            ImageShareEvent.SHOW_COMPLETED_DIALOG -> showCompletedDialog()
            else -> Unit
        }
    }

    private fun setupViews() {
        setSupportActionBar(ui.imageShareToolbar)
        ui.imageShareToolbar.setNavigationOnClickListener { onBackPressed() }
        ui.imageShareDescriptionInput.addTextChangeListeners({ description ->
            viewModel.updateDescription(description)
        })
        ui.imageShareLocationInput.setOnClickListener {
            it.hideKeyboard()
            viewModel.requestSelectLocation()
        }
        ui.imageSharePhoneInput.addTextChangeListeners({ phone ->
            viewModel.onPhoneNumberChanged(phone)
        })
        ui.imageShareDateInput.setOnClickListener {
            it.hideKeyboard()
            viewModel.showDateTimePicker()
        }
        // The send is tracked on every click, whatever the upload outcome.
        ui.imageShareSendButton.setOnClickListener {
            viewModel.send()
            imageShareTracker.trackSendPhoto()
        }
    }

    /**
     * Only successful results with request code 1 are handled. If either the Location or the name
     * extra is missing or of the wrong type, the result is dropped without telling the view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            // Result of the location picker
            if (requestCode == 1) {
                val location = data?.getSerializableExtra("LOCATION_EXTRA_KEY") as? Location
                    ?: return
                val locationName = data?.getStringExtra("LOCATION_NAME_EXTRA_KEY")
                    ?: return
                viewModel.onLocationSelected(location, locationName)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(ui.root)

        setupViews()
        observeViewModel()

        // Runs on each onCreate, so a recreated activity tracks the screen again.
        imageShareTracker.trackPhotoScreen()
    }

    override fun onDestroy() {
        // Dismissed before super so the dialog window is not left attached to a destroyed
        // activity.
        completedDialog?.dismiss()
        super.onDestroy()
    }

    companion object {
        /**
         * Packs the action id and image path under fixed extra keys. Whatever reads them must use
         * the same strings.
         */
        fun createIntent(context: Context, actionId: Long, absoluteImagePath: String): Intent {
            val intent = Intent(context, ImageShareActivity::class.java)
            intent.putExtra("EXTRA_ACTION_ID", actionId)
            intent.putExtra("EXTRA_ABSOLUTE_IMAGE_PATH", absoluteImagePath)
            return intent
        }
    }

    /**
     * The month is 1-based, matching Joda, after the conversion from DatePicker's 0-based month.
     */
    data class PickedDate(val year: Int, val month: Int, val day: Int)

    private fun onTimePicked(
        pickedDate: PickedDate,
        hourOfDay: Int,
        minute: Int
    ) {
        /**
         * Starts from now, so seconds, milliseconds and time zone come from the current clock.
         * Picking 14:05 at 09:30:42.118 gives 14:05:42.118 on the picked day.
         */
        val dateTimePicked = DateTime.now()
            .withDate(pickedDate.year, pickedDate.month, pickedDate.day)
            .withHourOfDay(hourOfDay)
            .withMinuteOfHour(minute)
        viewModel.onDateTimeSelected(dateTimePicked)
    }
}
