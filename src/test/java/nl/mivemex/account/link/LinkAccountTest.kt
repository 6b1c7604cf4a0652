/*
 * Robolectric tests of account linking against one backend replacement that runs for the whole
 * class. Both tests share it, so addresses linked in one test stay in linkedAccounts for the
 * other. openLinking starts the intro, clicks its continue button and starts LinkAccountActivity
 * from the intent the intro requested. submit types an address and clicks the button only when it
 * is enabled. The TrackedEvents rule collects logged analytics events for each test.
 */
package nl.mivemex.account.link

import nl.mivemex.TrackedEvents
import nl.mivemex.waitFor
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import nl.mivemex.R
import nl.mivemex.account.link.intro.LinkAccountIntroActivity
import nl.mivemex.account.link.success.LinkAccountSuccessActivity
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/** Account linking: intro, address entry against the replacement server, success screen. */
@RunWith(RobolectricTestRunner::class)
class LinkAccountTest {

    /**
     * A getter, so every access reads the Application of the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule val events = TrackedEvents()

    /** The intro's continue button opens the address screen, as the intro starts it. */
    private fun openLinking(): LinkAccountActivity {
        val intro = Robolectric.buildActivity(LinkAccountIntroActivity::class.java, LinkAccountIntroActivity.createIntent(app)).setup().get()
        intro.findViewById<android.view.View>(R.id.link_account_button).performClick()
        val request = shadowOf(intro).nextStartedActivityForResult
        // The intro must have started the address screen for a result with request code 1.
        assertEquals(1, request.requestCode)
        // Starting from the intro's own intent carries over any extras the intro put in it.
        return Robolectric.buildActivity(LinkAccountActivity::class.java, request.intent).setup().get()
    }

    private fun LinkAccountActivity.submit(email: String) {
        findViewById<TextInputEditText>(R.id.link_account_email_input).setText(email)
        // A disabled button makes submit a no-op; the malformed-address check relies on this.
        findViewById<MaterialButton>(R.id.link_account_button).apply { if (isEnabled) performClick() }
    }

    @Test
    fun `a malformed address keeps submit off and an unknown one shows the error`() {
        val linking = openLinking()
        // opened from the intro, not from a notification: no notification is reported opened
        assertFalse(events.tracked().any { it.startsWith("notification_opened") })
        val submit = linking.findViewById<MaterialButton>(R.id.link_account_button)
        val input = linking.findViewById<TextInputLayout>(R.id.text_input_layout)
        // With the field still empty, the button starts disabled.
        assertFalse(submit.isEnabled)

        // "geen-adres" has no @, so the button is expected to stay disabled and no request is
        // sent.
        linking.submit("geen-adres")
        assertFalse(submit.isEnabled)

        linking.submit("niemand@example.nl")
        // The server's answer arrives off the main thread; waitFor idles the looper until the
        // layout shows an error, for at most 5 seconds.
        waitFor(seconds = 5) { input.error != null }
        assertEquals(app.getString(R.string.message_error_generic), input.error)
        assertFalse(submit.isEnabled)
        // The server records an address only when linking succeeds.
        assertFalse("niemand@example.nl" in server.linkedAccounts)
    }

    @Test
    fun `a known address is linked and the success screen opens the e-mail app`() {
        val linking = openLinking()

        linking.submit("test@example.nl")
        // A successful link finishes the address screen, which waitFor watches.
        waitFor(seconds = 5) { linking.isFinishing }

        assertTrue("test@example.nl" in server.linkedAccounts)
        // The activity hands RESULT_OK back to the intro that requested it.
        assertEquals(Activity.RESULT_OK, shadowOf(linking).resultCode)
        val success = shadowOf(app).nextStartedActivity
        assertEquals(LinkAccountSuccessActivity::class.java.name, success.component!!.className)

        // A made-up mail app with a MAIN activity in the APP_EMAIL and DEFAULT categories, so an
        // e-mail intent has an activity to resolve to.
        val mail = ComponentName("nl.example.mail", "nl.example.mail.Inbox")
        shadowOf(app.packageManager).addActivityIfNotPresent(mail)
        shadowOf(app.packageManager).addIntentFilterForActivity(mail,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_APP_EMAIL); addCategory(Intent.CATEGORY_DEFAULT) })
        val screen = Robolectric.buildActivity(LinkAccountSuccessActivity::class.java, success).setup().get()
        // The success screen's title includes the linked address.
        assertTrue(screen.findViewById<android.widget.TextView>(R.id.title).text.contains("test@example.nl"))
        screen.findViewById<android.view.View>(R.id.link_account_button).performClick()

        // The started intent reaches the e-mail app through a selector whose only category is
        // APP_EMAIL; starting it also finishes the success screen.
        assertEquals(Intent.CATEGORY_APP_EMAIL, shadowOf(app).nextStartedActivity.selector!!.categories.single())
        assertTrue(screen.isFinishing)
    }

    companion object {
        /**
         * Set once in startServer and shared by both tests; the tests use different addresses, so
         * the shared state does not clash.
         */
        private lateinit var server: BackendServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = BackendServer.startForApp()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
