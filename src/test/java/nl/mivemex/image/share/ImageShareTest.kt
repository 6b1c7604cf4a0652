/*
 * Tests the photo-tip flow in three steps: parsing a generated JPEG with EXIF rotation, GPS and
 * date; filling and validating the form; and sending it to the class-wide backend server. photo
 * writes a fresh file on each call. start opens ImageShareActivity on it and waits until the
 * prepared image is shown, and the assertions read back what the server recorded. Native graphics
 * mode makes the bitmaps real, so sizes and decoding can be checked.
 */
package nl.mivemex.image.share

import nl.mivemex.BackendServerRule
import nl.mivemex.waitFor
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.exifinterface.media.ExifInterface
import app.geo.Location
import model.ParsedImage
import org.joda.time.DateTime
import nl.mivemex.R
import nl.mivemex.databinding.ActivityImageShareBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.util.GregorianCalendar

/** The photo tip: the photo prepared from its EXIF data, the form, and the upload to the replacement server. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageShareTest {

    companion object {
        @ClassRule @JvmField val backend = BackendServerRule()
    }

    private val server get() = backend.server

    private val app = RuntimeEnvironment.getApplication()

    /** A 2400×1600 JPEG taken turned a quarter (EXIF orientation 90), with GPS and date. */
    private fun photo(): File = File.createTempFile("photo", ".jpg").apply {
        FileOutputStream(this).use { Bitmap.createBitmap(2400, 1600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // EXIF tags are written after the JPEG exists, and saveAttributes rewrites the file with
        // them.
        ExifInterface(path).apply {
            setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString())
            setLatLong(52.0907, 5.1214)
            // The EXIF DateTime format is year:month:day hour:minute:second.
            setAttribute("DateTime", "2026:03:14 15:09:26")
            saveAttributes()
        }
    }

    private fun start(): Pair<ImageShareActivity, ActivityImageShareBinding> {
        val intent = ImageShareActivity.createIntent(app, actionId = 101, absoluteImagePath = photo().path)
        val activity = Robolectric.buildActivity(ImageShareActivity::class.java, intent).setup().get()
        val ui = ActivityImageShareBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Preparing the photo runs off the main thread, so the form is returned only once the
        // preview holds a drawable.
        waitFor("the prepared photo") { ui.imageShareImage.drawable != null }
        return activity to ui
    }

    @Test
    fun `the photo is turned upright, fitted within 1920x1080 and keeps its location and date`() {
        val parsed: ParsedImage = ShareImageSource().parseImage(photo().path).blockingGet()

        assertEquals(90f, parsed.rotation)
        assertEquals(2400 to 1600, parsed.originalSize.width to parsed.originalSize.height)
        // Worked through: scale = min(1920/2400, 1080/1600) = 0.675 turns 2400×1600 into
        // 1620×1080, and the quarter turn makes it 1080×1620.
        assertEquals(1080 to 1620, parsed.processedSize!!.width to parsed.processedSize!!.height)
        val written = BitmapFactory.decodeFile(parsed.processedPath)
        assertEquals(1080 to 1620, written.width to written.height)
        // The thumb shares the processed width.
        assertEquals(1080, parsed.thumb!!.width)
        assertEquals(52.0907, parsed.location!!.latitude, 1e-4)
        assertEquals(5.1214, parsed.location!!.longitude, 1e-4)
        // GregorianCalendar counts months from 0, so 2 is March, and it uses the default time
        // zone.
        assertEquals(GregorianCalendar(2026, 2, 14, 15, 9, 26).timeInMillis, parsed.dateTaken!!.millis)
    }

    @Test
    fun `the form shows date and location, checks the phone number, sends and shows the completed dialog`() {
        val (activity, ui) = start()
        // The form shows the EXIF date as day-month-year hour:minute.
        assertEquals("14-03-2026 15:09", ui.imageShareDateInput.text.toString())
        // the fields take the form's width, so their hints and texts are not cut to a letter
        listOf(ui.imageShareDescriptionInput, ui.imageShareLocationInput, ui.imageSharePhoneInput)
            .forEach { assertTrue(it.width > ui.root.width / 2) }

        // date and time picker: the picked day and time replace the photo's
        ui.imageShareDateInput.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 2, 15) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling lets the confirmed date open the time picker.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(8, 5) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The date comes from the first picker (month index 2, March) and the time from the
        // second.
        assertEquals("15-03-2026 08:05", ui.imageShareDateInput.text.toString())

        // location picker: the add-or-edit-region screen, its result fills the location field
        ui.imageShareLocationInput.performClick()
        // The location field starts the picker for a result. receiveResult then hands back a
        // location and its name, as that screen would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals("nl.mivemex.region.addoredit.AddOrEditRegionActivity", picker.intent.component!!.className)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent()
            .putExtra("LOCATION_EXTRA_KEY", Location(52.37, 4.89)).putExtra("LOCATION_NAME_EXTRA_KEY", "Dam, Amsterdam"))
        assertEquals("Dam, Amsterdam", ui.imageShareLocationInput.text.toString())

        // A number this short keeps the send button disabled and shows the validation message; the
        // spaced ten-digit number below clears both.
        ui.imageSharePhoneInput.setText("06123")
        assertFalse(ui.imageShareSendButton.isEnabled)
        assertEquals(activity.getString(R.string.image_share_phone_validation_message), ui.imageSharePhoneInputLayout.error)
        ui.imageSharePhoneInput.setText("06 12345678")
        assertTrue(ui.imageShareSendButton.isEnabled)
        assertNull(ui.imageSharePhoneInputLayout.error)
        ui.imageShareDescriptionInput.setText("rode jas")

        ui.imageShareSendButton.performClick()
        // The wait needs both a showing dialog and a recorded upload.
        waitFor("the completed dialog") { ShadowDialog.getLatestDialog()?.isShowing == true && server.uploads.isNotEmpty() }
        val upload = server.uploads.single()
        // The backend server records which service the upload went to, along with the form fields
        // and the image size.
        assertEquals("api", upload.service)
        // createdAt is checked separately below, at minute precision. Joda's month 3 is March, and
        // a createdAt of 08:05:37 in seconds, divided by 60, lands on the same minute as 08:05 in
        // millis divided by 60 000.
        assertEquals(mapOf("id" to "101", "phone" to "06 12345678", "latitude" to "52.37", "longitude" to "4.89", "comment" to "rode jas"),
            upload.fields - "createdAt")
        // the picked minute, in seconds (the picker keeps the current second)
        assertEquals(DateTime(2026, 3, 15, 8, 5).millis / 60_000, upload.fields.getValue("createdAt").toLong() / 60)
        assertTrue(upload.imageBytes > 0)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.image_share_completed_title), dialog.findViewById<TextView>(R.id.title).text)
        // The completed dialog's button closes the form.
        dialog.findViewById<View>(R.id.button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun `a server error shows the error state and no completed dialog`() {
        val (activity, ui) = start()
        ui.imageSharePhoneInput.setText("0612345678")
        // failNext makes the next request to that path answer 500.
        server.failNext("/api/response", 500)
        ui.imageShareSendButton.performClick()
        // The loader is read right after the click, before the response arrives, so it must be
        // showing.
        assertEquals(View.VISIBLE, ui.imageShareLoader.visibility)
        waitFor("the error state") { ui.imageShareErrorView.visibility == View.VISIBLE }
        assertEquals(View.GONE, ui.imageShareLoader.visibility)
        assertFalse(activity.isFinishing)
        // No upload with this phone number was recorded.
        assertTrue(server.uploads.none { it.fields["phone"] == "0612345678" })
    }
}
