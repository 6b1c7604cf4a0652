package imagerequest

import android.content.Context

/** What an image request carries to its cache keys and fetchers: the context it loads in. */
class ContextHolder(val context: Context)
