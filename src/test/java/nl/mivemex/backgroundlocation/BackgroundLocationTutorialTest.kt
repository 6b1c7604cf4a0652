package nl.mivemex.backgroundlocation

import android.Manifest
import android.content.pm.PackageManager
import app.migration.MigrationStatusStore
import app.user.state.UserState
import nl.mivemex.migration.MigrationActivity
import nl.mivemex.databinding.ActivityBackgroundLocationTutorialBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackgroundLocationTutorialTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun start() = Robolectric.buildActivity(
        BackgroundLocationTutorialActivity::class.java,
        BackgroundLocationTutorialActivity.createIntent(app)
    ).setup().get()

    private fun BackgroundLocationTutorialActivity.ui() =
        ActivityBackgroundLocationTutorialBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

    @Test
    fun `skip leads to the migration while it has not run, the primary button asks and then leads to main`() {
        start().ui().button2.performClick()
        assertEquals(MigrationActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)

        MigrationStatusStore(app).saveStatus(UserState.Completed)
        val activity = start()
        activity.ui().button1.performClick()
        ShadowLooper.idleMainLooper()
        // Not granted yet: only the system dialog opens, nothing else until it is answered.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.ACCESS_BACKGROUND_LOCATION, request.requestedPermissions.single())
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).nextStartedActivity.action)
        assertNull(shadowOf(app).nextStartedActivity)

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals("nl.mivemex.main.MainActivity", shadowOf(app).nextStartedActivity.component?.className)
    }
}
