package nl.mivemex.notification;

import dagger.internal.Preconditions;

import app.notifications.ui.NotificationArgs;

import android.app.Activity;

public final class NotificationDependencyProvider {
    /**
     * Reads through IntentActionReader.readActionFromIntent and passes the result through checkNotNullFromProvides.
     */
    public static NotificationArgs provideNotificationDependency(Activity activity) {
        return Preconditions.checkNotNullFromProvides(IntentActionReader.Companion.readActionFromIntent(activity));
    }
}
