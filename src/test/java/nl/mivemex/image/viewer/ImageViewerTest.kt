/*
 * Opens ImageViewerActivity for an asset id against a backend server started once for the class.
 * It waits until the image view has a drawable, then checks that the close button finishes the
 * activity.
 */
package nl.mivemex.image.viewer

import android.content.Intent
import android.os.Looper
import nl.mivemex.databinding.ActivityImageViewerBinding
import org.junit.AfterClass
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** The full-screen image viewer: an asset by id through the API's URL and headers, then close. */
@RunWith(RobolectricTestRunner::class)
class ImageViewerTest {

    @Test
    fun assetByIdLoadsFromTheServerAndTapCloses() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ImageViewerActivity::class.java).putExtra("IMAGE_ID", 1001L)
        // setup runs the activity through create, start and resume, which begins the image load.
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, intent).setup().get()
        val ui = ActivityImageViewerBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        // Glide fetches on its own threads and delivers on the main looper.
        val deadline = System.currentTimeMillis() + 10_000
        while (ui.imageViewerPhoto.drawable == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertNotNull(ui.imageViewerPhoto.drawable)

        ui.imageViewerClose.performClick()
        assertTrue(activity.isFinishing)
    }

    companion object {
        /**
         * Nullable, so stopServer does nothing when startServer never assigned it.
         */
        private var server: BackendServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = BackendServer.startForApp()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server?.stop()
        }
    }
}
