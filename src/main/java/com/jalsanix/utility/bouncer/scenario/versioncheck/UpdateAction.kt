/*
 * A suspending callback that receives the kind of update the version check found.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck

import version.model.VersionUpdateType

/**
 * What the version check does when the app or the OS needs an update.
 */
interface UpdateAction {
    suspend fun onUpdate(updateType: VersionUpdateType)
}
