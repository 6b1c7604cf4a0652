package com.urbanairship.channel;

import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for Airship's channel: an id made once per install and the channel's tags, both kept
 * in preferences.
 */
public class AirshipChannel {
  private static final String KEY_ID = "channel_id";
  private static final String KEY_TAGS = "channel_tags";
  private final SharedPreferences prefs;

  public AirshipChannel(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  /**
   * Always gives an id, made locally on the first call; Airship's channel id stays null until the
   * channel is registered with its servers.
   */
  public synchronized String getId() {
    String id = prefs.getString(KEY_ID, null);
    if (id == null) {
      id = UUID.randomUUID().toString();
      prefs.edit().putString(KEY_ID, id).apply();
    }
    return id;
  }

  public synchronized Set<String> getTags() {
    return new HashSet<>(prefs.getStringSet(KEY_TAGS, new HashSet<>()));
  }

  public TagEditor editTags() {
    return new TagEditor();
  }

  /** Collects tag changes; apply() writes them: a clear first, then the additions. */
  public class TagEditor {
    private boolean clear;
    private final Set<String> toAdd = new HashSet<>();

    public TagEditor addTags(Set<String> tags) {
      toAdd.addAll(tags);
      return this;
    }

    public TagEditor clear() {
      clear = true;
      toAdd.clear();
      return this;
    }

    public void apply() {
      synchronized (AirshipChannel.this) {
        Set<String> tags = clear ? new HashSet<>() : getTags();
        tags.addAll(toAdd);
        prefs.edit().putStringSet(KEY_TAGS, tags).apply();
      }
    }
  }
}
