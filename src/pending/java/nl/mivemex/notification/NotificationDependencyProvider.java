package nl.mivemex.notification;

import W6.b_2;
import W6.e_2;

import action.NotificationDependency;

import android.app.Activity;

public final class NotificationDependencyProvider implements b_2<NotificationDependency> {
    /**
     * Reads through IntentActionReader.defaultReader and passes the result through e_2.d.
     */
    public static NotificationDependency provideNotificationDependency(Activity activity) {
        return e_2.d(IntentActionReader.defaultReader.read(activity));
    }
}
