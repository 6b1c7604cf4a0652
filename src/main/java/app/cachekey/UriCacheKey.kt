package app.cachekey

import android.content.ContentResolver
import android.net.Uri
import app.image.request.ContextHolder
import util.ConfigurationUtils

class UriCacheKey : CacheKeyGenerator<Uri> {
    override fun key(value: Uri, contextHolder: ContextHolder): String {
        // Resource URIs can resolve differently per configuration, so the key includes it
        return if (value.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val config = contextHolder.context.resources.configuration
            "$value-${ConfigurationUtils.configurationKey(config)}"
        } else {
            // Other schemes key on the full URI string alone, so configuration changes never alter
            // them.
            value.toString()
        }
    }
}
