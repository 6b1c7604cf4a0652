package app.entrypoint

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/**
 * Generic utility to retrieve Hilt EntryPoint instances from any Context.
 */
object EntryPointLookup {
	/**
	 * Retrieves a Hilt EntryPoint from the given context.
	 *
	 * @param T The type of the EntryPoint interface
	 * @param context Any Android context; its application context is used
	 * @param entryPoint The class of the EntryPoint interface
	 * @return An instance of the EntryPoint
	 */
	@JvmStatic
	fun <T : Any> getEntryPoint(context: Context, entryPoint: Class<T>): T {
		// Uses the application component, so any Context, including an Activity or Service, yields
		// the same application-level entry point.
		return EntryPointAccessors.fromApplication(
			context.applicationContext,
			entryPoint,
		)
	}
}
