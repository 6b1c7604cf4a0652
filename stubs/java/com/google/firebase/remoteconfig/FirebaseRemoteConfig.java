package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import org.json.JSONObject;

/**
 * Replacement for Firebase Remote Config (firebase-config is not served by the registry).
 * The "server" is a Remote Config template (its REST JSON form,
 * {"parameters": {"key": {"defaultValue": {"value": "..."}}}}) read from the URL in the system
 * property {@code firebase.remoteconfig.url} (file: or http:); without it the project has no
 * parameters. fetch honours the minimum fetch interval, activate makes the fetched values the
 * active ones, getString answers from the active values ("" when a key is absent, as Firebase does).
 * Tasks complete on the main thread.
 */
public class FirebaseRemoteConfig {
  public static final String TEMPLATE_URL_PROPERTY = "firebase.remoteconfig.url";
  public static final String DEFAULT_VALUE_FOR_STRING = "";

  private static FirebaseRemoteConfig instance;

  private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
  private Map<String, String> fetched;
  private Map<String, String> active = new HashMap<>();
  private long lastFetchMillis = -1;

  public static synchronized FirebaseRemoteConfig getInstance() {
    // Made on first use with no FirebaseApp needed; the library's getInstance throws
    // IllegalStateException while the default FirebaseApp is not initialised.
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
    return Tasks.call(() -> {
      this.settings = settings;
      return null;
    });
  }

  public FirebaseRemoteConfigSettings getConfigSettings() {
    return settings;
  }

  public Task<Void> fetch() {
    return Tasks.call(() -> {
      long now = System.currentTimeMillis();
      long interval = settings.getMinimumFetchIntervalInSeconds() * 1000;
      if (lastFetchMillis < 0 || now - lastFetchMillis >= interval) {
        fetched = readTemplate();
        lastFetchMillis = now;
      }
      return null;
    });
  }

  /** True when fetched values became active, false when they were already the active ones. */
  public Task<Boolean> activate() {
    return Tasks.call(() -> {
      if (fetched == null) {
        return false;
      }
      active = fetched;
      fetched = null;
      return true;
    });
  }

  public Task<Boolean> fetchAndActivate() {
    return fetch().onSuccessTask(ignored -> activate());
  }

  public String getString(String key) {
    String value = active.get(key);
    return value != null ? value : DEFAULT_VALUE_FOR_STRING;
  }

  private static Map<String, String> readTemplate() throws Exception {
    Map<String, String> values = new HashMap<>();
    String url = System.getProperty(TEMPLATE_URL_PROPERTY);
    if (url == null || url.isEmpty()) {
      return values;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try (InputStream in = new URL(url).openStream()) {
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
    }
    JSONObject parameters = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8))
        .optJSONObject("parameters");
    if (parameters != null) {
      for (Iterator<String> keys = parameters.keys(); keys.hasNext(); ) {
        String key = keys.next();
        // Only each parameter's defaultValue is read; conditionalValues, which the Remote Config
        // server resolves per device, are ignored here.
        JSONObject defaultValue = parameters.getJSONObject(key).optJSONObject("defaultValue");
        if (defaultValue != null && defaultValue.has("value")) {
          values.put(key, defaultValue.getString("value"));
        }
      }
    }
    return values;
  }
}
