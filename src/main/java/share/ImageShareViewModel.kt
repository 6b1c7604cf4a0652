/*
 * Drives an image-share screen. At construction it parses the provided image into a processed
 * path, date, location and preview. User input then sets the phone number, description, location
 * and date, and send uploads the image with those values and reports the outcome through upload
 * state, dialog events, analytics and the error handler. State is held in private MutableLiveData
 * exposed as read-only LiveData, and outputs such as send enabling are derived with map and zip.
 * The parse subscription and every upload subscription are kept in one CompositeDisposable that is
 * disposed in onCleared.
 */
package share

import action.usecase.UploadImage
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.error.ErrorHandler
import app.geo.Location
import app.util.observeOnMain
import app.util.subscribeOnIO
import app.base.Provider
import upload.ThrowableWrapper
import upload.UploadState
import livedata.zip
import androidx.lifecycle.map
import model.DateUIModel
import model.ParsedImage
import model.ImageShareEvent
import org.joda.time.DateTime
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.disposables.CompositeDisposable
import validation.PhoneNumberValidator

class ImageShareViewModel(

        private val errorHandler: ErrorHandler,
        private val uploadImage: UploadImage,
        private val phoneNumberValidator: PhoneNumberValidator,
        private val actionIdProvider: Provider<Long>,
        private val absoluteImagePathProvider: Provider<String>,
        private val parser: ImageParser,
        private val imageShareTracker: ImageShareTracker

) : ViewModel() {

    //region LiveData inputs
    private val selectedLocation = MutableLiveData<Location>()
    private val selectedLocationName = MutableLiveData<String>()
    private val processedImagePath = MutableLiveData<String>()
    private val phoneNumber = MutableLiveData<String>()
    private val description = MutableLiveData<String>()
    /**
     * Unlike the other inputs, this starts with a value (false), and only setLoading changes it.
     */
    private val isLoading = MutableLiveData(false)
    private val selectedDateTime = MutableLiveData<DateTime>()
    private val imagePreview = MutableLiveData<Bitmap>()
    private val dialogEvent = MutableLiveData<ImageShareEvent>()
    private val uploadState = MutableLiveData<UploadState>()
    private val shareEvent = MutableLiveData<ShareEvent>()
    //endregion

    //region LiveData outputs
    val shareEventLive = shareEvent as LiveData<ShareEvent>
    /**
     * The !! holds because selectedDateTime is only set with non-null DateTime values, from
     * onImageParsed and onDateTimeSelected. Until then map emits nothing.
     */
    val parsedDateTime = selectedDateTime.map { dateTime -> DateUIModel(dateTime!!) } as LiveData<DateUIModel>
    val locationName = selectedLocationName as LiveData<String>
    val imagePreviewLive = imagePreview as LiveData<Bitmap>
    /**
     * Re-evaluated on every phone number change, and it has no value before onPhoneNumberChanged
     * is first called.
     */
    val isPhoneNumberValid= phoneNumber.map { number ->
        phoneNumberValidator.isValid(number!!)
    }
    /**
     * For example, loading false with a valid number gives true, while loading true gives false
     * whatever the number.
     */
    val isSendEnabled = isLoading.zip(isPhoneNumberValid).map { (loading, validNumber) ->
        !loading && validNumber
    }
    val uploadStateLive = uploadState as LiveData<UploadState>
    val dialogEventLive = dialogEvent as LiveData<ImageShareEvent>
    //endregion

    private val disposables = CompositeDisposable()

    init {
        // Parsing starts at construction, so the image path, date, location and preview can be filled
        // before the user acts.
        parseImage(absoluteImagePathProvider.get().orEmpty())
    }

    /**
     * Disposing first stops any pending parse or upload callback from writing to LiveData after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    //region Public functions

    fun updateDescription(description: String) = this.description.setValue(description)

    /**
     * Hands over the current location and name so the selection can start from them. Either one is
     * null until it has been set.
     */
    fun requestSelectLocation() = shareEvent.setValue(ShareEvent.OpenSelectLocation(selectedLocation.value, selectedLocationName.value))
    /**
     * Both values are set together so the name exposed as locationName matches the coordinates
     * that send uses.
     */
    fun onLocationSelected(location: Location, locationName: String) {
        selectedLocation.setValue(location)
        selectedLocationName.setValue(locationName)
    }

    fun onPhoneNumberChanged(phoneNumber: String) = this.phoneNumber.setValue(phoneNumber)

    fun send() {
        // Sending does nothing without a processed image path and a phone number. The path is only
        // ever set by a successful parse.
        val imagePath = processedImagePath.value ?: return
        val numberText = phoneNumber.value ?: return
        // Location, date and description may be absent. They then go to the upload as null
        // latitude, longitude, timestamp and comment.
        val location = selectedLocation.value
        val dateTime = selectedDateTime.value

        val sendObservable = uploadImage.uploadImage(
                imageFilePath = imagePath,
                phoneNumber = numberText,
                incidentId = actionIdProvider.get()!!,
                latitude = location?.latitude,
                longitude = location?.longitude,
                timestamp = dateTime?.millis,
                comment = description.value
        ).subscribeOnIO().observeOnMain()

        sendObservable
                .doOnSubscribe {
                    uploadState.setValue(UploadState.UploadLoading)
                }
                .subscribe(this@ImageShareViewModel::onUploadSuccess, this@ImageShareViewModel::onSendFailed)
                .addTo(disposables)
    }

    fun showDateTimePicker() = dialogEvent.setValue(ImageShareEvent.SHOW_DATE_TIME_PICKER)
    fun setLoading(loading: Boolean) = isLoading.setValue(loading)

    fun onDateTimeSelected(selectedDateTime: DateTime) = this.selectedDateTime.setValue(selectedDateTime)
    //endregion

    //region Private functions

    private fun parseImage(imagePath: String) {
        // This runs once, from init. Its result or error reaches the two callbacks below.
        parser.parseImage(imagePath)
                .subscribeOnIO()
                .observeOnMain()
                .subscribe(this@ImageShareViewModel::onImageParsed, this@ImageShareViewModel::onImageParsedFailed)
                .addTo(disposables)
    }

    private fun onImageParsed(parsedImage: ParsedImage) {
        parsedImage.let {
            // Path, date and thumbnail only overwrite their LiveData when present. Location is set
            // unconditionally, whatever value the parse carries.
            it.processedPath?.let { processedImagePath.setValue(it) }
            it.dateTaken?.let { selectedDateTime.setValue(it) }
            selectedLocation.setValue(it.location)
            it.thumb?.let { imagePreview.setValue(it) }
        }
    }

    /**
     * After a failed parse no image path is set, so send stays a no-op.
     */
    private fun onImageParsedFailed(throwable: Throwable) {
        errorHandler.onError(throwable)
    }

    /**
     * Analytics is recorded first, then the success state, then the completion dialog event.
     */
    private fun onUploadSuccess() {
        imageShareTracker.trackUploadSuccess()
        uploadState.setValue(UploadState.UploadSuccess)
        dialogEvent.setValue(ImageShareEvent.SHOW_COMPLETED_DIALOG)
    }

    /**
     * The failure is recorded three ways: its message goes to analytics, the wrapped throwable is
     * exposed as UploadError, and the error is passed to errorHandler.
     */
    private fun onSendFailed(throwable: Throwable) {
        imageShareTracker.trackUploadError(throwable.message)
        uploadState.setValue(UploadState.UploadError(ThrowableWrapper(throwable)))
        errorHandler.onError(throwable)
    }
    //endregion
}
