package intents

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** PendingIntent helpers that add FLAG_IMMUTABLE, which Android 12 and later require. */
object PendingIntentsCompat {
    /** Opens [intent]'s activity (a notification's content). */
    fun getActivityIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)

    /** Opens [intent]'s activity from a notification's action button. */
    fun getActionIntent(context: Context, requestCode: Int, intent: Intent, flags: Int): PendingIntent =
        PendingIntent.getActivity(context, requestCode, intent, flags or PendingIntent.FLAG_IMMUTABLE)
}
