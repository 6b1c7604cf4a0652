package share

import action.usecase.UploadImage
import android.graphics.Bitmap
import androidx.lifecycle.C_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.z_2
import app.error.ErrorHandler
import app.geo.Location2
import app.util2.observeMainCompletable
import app.util2.observeMainSingle
import app.util2.subscribeOnIO
import base.Provider
import base.ThrowableWrapper
import base.UploadState
import combine.zip
import livedata.map
import model.ParsedDateTime
import model.ParsedImage
import model.ShareDialog
import org.joda.time.DateTime
import app.rx.util.a
import validation.PhoneNumberValidator

class ImageShareViewModel(

        private val crashReporter: ErrorHandler,
        private val sendResponse: UploadImage,
        private val isValidPhoneNumber: PhoneNumberValidator,
        private val actionIdProvider: Provider<Long>,
        private val absoluteImagePathProvider: Provider<String>,
        private val parser: ImageParser,
        private val imageShareTracker: ImageShareTracker

) : Y_2() {

    //region LiveData inputs
    private val selectedLocation = C_2<Location2>()
    private val selectedLocationName = C_2<String>()
    private val name = C_2<String>()
    private val phoneNumber = C_2<String>()
    private val description = C_2<String>()
    private val isLoading = C_2(false)
    private val selectedDateTime = C_2<DateTime>()
    private val imagePreview = C_2<Bitmap>()
    private val dialogEvent = C_2<ShareDialog>()
    private val uploadState = C_2<UploadState>()
    private val shareEvent = C_2<ShareEvent>()
    //endregion

    //region LiveData outputs
    val shareEventLive = shareEvent as z_2<ShareEvent>
    /**
     * The non-null assertion holds because selectedDateTime is only ever set from a non-null
     * DateTime.
     */
    val parsedDateTime = selectedDateTime.map { dateTime -> ParsedDateTime(dateTime!!) } as z_2<ParsedDateTime>
    val locationName = selectedLocationName as z_2<String>
    val imagePreviewLive = imagePreview as z_2<Bitmap>
    /**
     * The assertion holds because phoneNumber is only set from a non-null String.
     */
    val isPhoneNumberValid= phoneNumber.map { number ->
        isValidPhoneNumber.isValid(number!!)
    }
    /**
     * Recomputed from the latest loading flag and phone-number validity.
     */
    val isSendEnabled = zip(isLoading, isPhoneNumberValid).map { (loading, validNumber) ->
        !loading && !validNumber
    }
    val uploadStateLive = uploadState as z_2<UploadState>
    val dialogEventLive = dialogEvent as z_2<ShareDialog>
    //endregion

    private val disposables = b7.b_2()

    init {
        // Parsing starts at construction, so name, date, location and preview can be filled before
        // the user acts.
        parseImage(absoluteImagePathProvider.get())
    }

    override fun f() {
        disposables.e()
        super.f()
    }

    //region Public functions

    fun updateDescription(description: String) = this.description.m(description)

    /**
     * Passes the current selection, which may be null, so the location screen can start from it.
     */
    fun requestSelectLocation() = shareEvent.m(ShareEvent.OpenSelectLocation(selectedLocation.f(), selectedLocationName.f()))
    fun onLocationSelected(location: Location2, locationName: String) {
        selectedLocation.m(location)
        selectedLocationName.m(locationName)
    }

    fun onPhoneNumberChanged(phoneNumber: String) = this.phoneNumber.m(phoneNumber)

    fun send() {
        // Sending does nothing without a name and a phone number. The name is only ever set by a
        // successful parse.
        val messageName = name.f() ?: return
        val numberText = phoneNumber.f() ?: return
        // Location, date/time and description are optional and are passed on as null when unset.
        val location = selectedLocation.f()
        val dateTime = selectedDateTime.f()

        val sendObservable = sendResponse.uploadImage(
                name = messageName,
                phoneNumber = numberText,
                actionId = actionIdProvider.get(),
                latitude = location?.latitude,
                longitude = location?.longitude,
                dateTime = dateTime?.millis,
                description = description.f()
        ).subscribeOnIO().observeMainCompletable()

        sendObservable
                .k {
                    // UploadLoading is posted from here, and success or failure later replaces it.
                    uploadState.m(UploadState.UploadLoading)
                }
                .u(this@ImageShareViewModel::onUploadSuccess, this@ImageShareViewModel::onSendFailed)
                .a(disposables)
    }

    fun showDateTimePicker() = dialogEvent.m(ShareDialog.SHOW_DATE_TIME_PICKER)
    fun setLoading(loading: Boolean) = isLoading.m(loading)

    fun onDateTimeSelected(selectedDateTime: DateTime) = this.selectedDateTime.m(selectedDateTime)
    //endregion

    //region Private functions

    private fun parseImage(imagePath: String) {
        parser.parseImage(imagePath)
                .subscribeOnIO()
                .observeMainSingle()
                .s(this@ImageShareViewModel::onImageParsed, this@ImageShareViewModel::onImageParsedFailed)
                .a(disposables)
    }

    /**
     * Name, date/time and bitmap overwrite current values only when present. Location is always
     * replaced, even by a null one.
     */
    private fun onImageParsed(parsedImage: ParsedImage) {
        parsedImage.let {
            it.name?.let { name.m(it) }
            it.dateTime?.let { selectedDateTime.m(it) }
            selectedLocation.m(it.location)
            it.bitmap?.let { imagePreview.m(it) }
        }
    }

    /**
     * After a failed parse no name is set, so send stays a no-op.
     */
    private fun onImageParsedFailed(throwable: Throwable) {
        crashReporter.onError(throwable)
    }

    private fun onUploadSuccess() {
        imageShareTracker.trackUploadSuccess()
        uploadState.m(UploadState.UploadSuccess)
        dialogEvent.m(ShareDialog.SHOW_COMPLETED_DIALOG)
    }

    /**
     * The failure is tracked, then exposed as UploadError state, then reported.
     */
    private fun onSendFailed(throwable: Throwable) {
        imageShareTracker.trackUploadError(throwable.message)
        uploadState.m(UploadState.UploadError(ThrowableWrapper(throwable)))
        crashReporter.onError(throwable)
    }
    //endregion
}
