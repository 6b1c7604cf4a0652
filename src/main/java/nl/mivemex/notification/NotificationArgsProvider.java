/*
 * Supplies the arguments for the notification screen, read from the activity, for injection. Null
 * throws rather than being handed to the screen.
 */
package nl.mivemex.notification;

import dagger.internal.Preconditions;

import app.notifications.ui.NotificationArgs;

import android.app.Activity;

public final class NotificationArgsProvider {
    /**
     * Reads through IntentActionReader.readActionFromIntent and passes the result through checkNotNullFromProvides.
     */
    public static NotificationArgs provideNotificationArgs(Activity activity) {
        return Preconditions.checkNotNullFromProvides(IntentActionReader.Companion.readActionFromIntent(activity));
    }
}
