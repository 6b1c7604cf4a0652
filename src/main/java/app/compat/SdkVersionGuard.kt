package app.compat

import app.numeric.ExceptionSuppressor as BaseRandomProvider
import app.random.RandomGenerator
import version.random.ThreadLocalRandomProvider

public open class SdkVersionGuard : BaseRandomProvider() {

    // An unknown SDK level counts as new enough.
    private fun isSdkAtLeast(sdkLevel: Int): Boolean =
        SdkIntHolder.sdkInt?.let { it >= sdkLevel } ?: true

    override fun createFactory(): RandomGenerator = when {
        // Level 34 or above, or an unknown level, picks ThreadLocalRandomProvider; any older known
        // level falls back to the base provider's generator.
        isSdkAtLeast(34) -> ThreadLocalRandomProvider()
        else -> super.createFactory()
    }

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    private object SdkIntHolder {
        /**
         * Evaluated once, on first access; any reflection failure becomes null instead of
         * throwing.
         */
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { if (it is Int) it else null }
        }.getOrNull()?.takeIf { it > 0 }
    }
}
