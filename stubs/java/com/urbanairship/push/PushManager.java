/*
 * Stores the user-notifications switch in the given preferences; it reads false until set.
 */
package com.urbanairship.push;

import android.content.SharedPreferences;

/** Stand-in for Airship's PushManager: the user-notifications switch, kept in preferences. */
public class PushManager {
  private static final String KEY_USER_NOTIFICATIONS = "user_notifications_enabled";
  private final SharedPreferences prefs;

  public PushManager(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public void setUserNotificationsEnabled(boolean enabled) {
    prefs.edit().putBoolean(KEY_USER_NOTIFICATIONS, enabled).apply();
  }

  public boolean getUserNotificationsEnabled() {
    return prefs.getBoolean(KEY_USER_NOTIFICATIONS, false);
  }
}
