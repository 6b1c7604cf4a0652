package com.urbanairship;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import com.urbanairship.channel.AirshipChannel;
import com.urbanairship.push.PushManager;

/**
 * Stand-in for Airship's UAirship (urbanairship-core is not served by the registry). takeOff keeps
 * the config, makes the channel (an id created once and kept in the app's preferences) and the push
 * manager, then calls the ready callback. Nothing talks to Airship's servers.
 */
public class UAirship {
  private static volatile UAirship sharedAirship;

  private final Application application;
  private final AirshipConfigOptions configOptions;
  private final AirshipChannel channel;
  private final PushManager pushManager;

  public interface OnReadyCallback {
    void onAirshipReady(UAirship airship);
  }

  private UAirship(Application application, AirshipConfigOptions options) {
    this.application = application;
    this.configOptions = options;
    SharedPreferences prefs = application.getSharedPreferences("com.urbanairship.standin", Context.MODE_PRIVATE);
    this.channel = new AirshipChannel(prefs);
    this.pushManager = new PushManager(prefs);
  }

  public static void takeOff(Application application, AirshipConfigOptions options, OnReadyCallback readyCallback) {
    // A null options throws here, whereas Airship's takeOff then builds them from the app's
    // airshipconfig.properties.
    if (options == null) {
      throw new IllegalArgumentException("Airship config options are required to take off.");
    }
    synchronized (UAirship.class) {
      sharedAirship = new UAirship(application, options);
    }
    // Take-off and the ready callback run synchronously on the calling thread here, whereas
    // Airship takes off asynchronously.
    if (readyCallback != null) {
      readyCallback.onAirshipReady(sharedAirship);
    }
  }

  /** This stand-in's own version, where Airship gives its SDK version. */
  public static String getVersion() {
    return "stand-in";
  }

  /** The app's version code, or -1 before take-off. */
  @SuppressWarnings("deprecation")
  public static long getAppVersion() {
    UAirship airship = sharedAirship;
    if (airship == null) {
      return -1;
    }
    try {
      return airship.application.getPackageManager().getPackageInfo(airship.application.getPackageName(), 0).versionCode;
    } catch (android.content.pm.PackageManager.NameNotFoundException e) {
      return -1;
    }
  }

  public static boolean isFlying() {
    return sharedAirship != null;
  }

  public static UAirship shared() {
    UAirship airship = sharedAirship;
    if (airship == null) {
      throw new IllegalStateException("Take off must be called before shared()");
    }
    return airship;
  }

  public AirshipConfigOptions getAirshipConfigOptions() {
    return configOptions;
  }

  public Application getApplication() {
    return application;
  }

  public AirshipChannel getChannel() {
    return channel;
  }

  public PushManager getPushManager() {
    return pushManager;
  }
}
