/*
 * configure stores the configuration and registers its text provider and images in the library's
 * Koin container. checkForUpdates returns an action that, on each run, builds a fresh check from
 * that configuration and calls exactly one of three callbacks.
 */
package com.jalsanix.utility.bouncer.scenario.versioncheck

import android.os.Build
import app.suspendaction.SuspendAction
import app.versioncheck.VersionCheckConfiguration
import app.versioncheck.RemoteConfigVersionSource
import injection.KoinHolder
import org.koin.dsl.module
import version.AppVersionParser
import version.check.VersionCheck

/**
 * The version gate: compares the app's version and the device's OS level with the minimum required
 * and preferred versions from remote config.
 */
object VersionChecker {
    private lateinit var configuration: VersionCheckConfiguration

    /**
     * Keeps the configuration and hands its texts and images to the update screen.
     */
    fun configure(configuration: VersionCheckConfiguration) {
        this.configuration = configuration
        // override = true lets a later configure replace the earlier text provider and images.
        KoinHolder.koinApp.modules(module(override = true) {
            single { configuration.textProvider }
            single { configuration.images }
        })
    }

    /**
     * The check as one action. It reads the requirements, then runs [onUpToDate] when the app and
     * the OS meet them, [onUpdate] with the kind of update otherwise, and [onFailure] when the
     * requirements cannot be read. The OS level compared is the device's SDK level.
     */
    fun checkForUpdates(
        onUpToDate: SuspendAction,
        onUpdate: UpdateAction,
        onFailure: SuspendAction,
    ): SuspendAction = object : SuspendAction {
        override suspend fun run() {
            // Everything the check needs is read inside the try, so an unset configuration, an
            // unparsable version string or a failed fetch all lead to onFailure.
            val updateType = try {
                VersionCheck(RemoteConfigVersionSource(configuration))
                    .checkVersion(AppVersionParser.parse(configuration.currentAppVersion), Build.VERSION.SDK_INT)
            } catch (exception: Exception) {
                onFailure.run()
                return
            }
            // A null update type means no update is needed.
            if (updateType == null) onUpToDate.run() else onUpdate.onUpdate(updateType)
        }
    }
}
