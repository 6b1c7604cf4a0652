package com.urbanairship.channel;

import android.content.SharedPreferences;
import java.util.UUID;

/** Stand-in for Airship's channel: an id made once per install and kept in preferences. */
public class AirshipChannel {
  private static final String KEY_ID = "channel_id";
  private final SharedPreferences prefs;

  public AirshipChannel(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public synchronized String getId() {
    String id = prefs.getString(KEY_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString(KEY_ID, id).apply();
    }
    return id;
  }
}
