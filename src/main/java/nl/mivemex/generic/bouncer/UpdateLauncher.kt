/*
 * Puts into effect the update step of a version check by starting UpdateActivity with the found
 * update type as an extra. The function is declared suspend but makes no suspending call.
 */
package nl.mivemex.generic.bouncer

import android.content.Context
import android.content.Intent
import com.jalsanix.utility.bouncer.scenario.versioncheck.UpdateAction
import com.jalsanix.utility.bouncer.scenario.versioncheck.view.UpdateActivity
import version.model.VersionUpdateType

/**
 * Opens the update screen for the kind of update the version check found.
 */
class UpdateLauncher(private val context: Context) : UpdateAction {
    override suspend fun onUpdate(updateType: VersionUpdateType) {
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity, for
        // example the application context, which would otherwise throw.
        context.startActivity(
            Intent(context, UpdateActivity::class.java)
                .putExtra(UpdateActivity.UPDATE_TYPE_EXTRA, updateType)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
