/*
 * One KoinApplication built with no modules when the object loads; callers add modules to it
 * later.
 */
package injection

import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication

/**
 * The version-gate library's own Koin container, apart from any global Koin the app may start.
 */
object KoinHolder {
    val koinApp: KoinApplication = koinApplication { }
}
