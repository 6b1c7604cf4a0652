/*
 * One run of the app as a user would start it. Class-level hooks start the backend replacement
 * before the test and stop it afterward. Before each test, the androidx.startup provider is
 * installed by hand. start() resolves the launcher intent and starts that activity, then keeps
 * following newly started activities while the current one finishes itself. Each start idles the
 * main looper so routing has happened before it is checked. The last screen's decor view is drawn
 * into a PNG.
 */
package nl.mivemex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import androidx.startup.InitializationProvider
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendServer

/**
 * The start command (see README): the app in its host. The backend replacement from stubs/ runs
 * on 127.0.0.1, Robolectric creates the Application the manifest names, the launcher activity is
 * found through the manifest and started, the screen it opens is followed, and the screen is saved
 * as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    /** Robolectric installs no content providers: start the manifest's androidx.startup one, as Android does. */
    @Before
    fun startManifestProviders() {
        // The authority follows androidx.startup's "<applicationId>.androidx-startup" form and
        // must match the manifest's provider entry.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "nl.mivemex.androidx-startup")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The !! fails when the manifest declares no launcher activity.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = startActivity(launcher)!!
        // The launcher routes on: follow the screens it opens while their classes are built.
        var next = shadowOf(app).nextStartedActivity
        // Following continues only while the current screen finished itself, i.e. routed onward; a
        // screen that stays open ends the walk. A null from startActivity (no component, or a
        // class that is not a loadable Activity) also stops it at the last real screen.
        while (next != null && activity.isFinishing) {
            activity = startActivity(next) ?: break
            next = shadowOf(app).nextStartedActivity
        }
        // The screen that the walk stopped on is printed.
        println("Start screen: ${activity.javaClass.name}")
        // The relative path resolves against the test's working directory; save creates the target
        // directory if needed.
        save(activity, File("target/start-screen.png"))
    }

    companion object {
        /**
         * Nullable so that stopServer does nothing if startServer threw before assigning it.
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

    /**
     * Only explicit intents can be started; an intent without a component returns null rather than
     * being resolved.
     */
    private fun startActivity(intent: Intent): Activity? {
        val className = intent.component?.className ?: return null
        // runCatching turns both an unknown class and a non-Activity class into null.
        val type = runCatching { Class.forName(className).asSubclass(Activity::class.java) }.getOrNull() ?: return null
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        // Idling runs the work the activity posted during setup, such as a redirect and finish,
        // before the caller checks isFinishing and nextStartedActivity.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun save(activity: Activity, file: File) {
        val view = activity.window.decorView
        // The size comes from the layout done in setup; the qualifiers give 360 by 640 dp, which
        // at xhdpi's factor of 2 is 720 by 1280 px, and a zero width or height would make
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality argument of 100 has no effect; use closes the stream
        // even if compress fails.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
