/*
 * Collects Airship settings through Builder and keeps them as public final fields; build() throws
 * IllegalArgumentException when the app key or secret is unset, and getLoggerLevel returns the
 * production level when inProduction is true, else the development level. Nothing here is sent or
 * validated further.
 */
package com.urbanairship;

/**
 * Stand-in for Airship's AirshipConfigOptions (urbanairship-core is not served by the registry):
 * holds the options the app sets; nothing is sent anywhere.
 */
public class AirshipConfigOptions {
  public final String appKey;
  public final String appSecret;
  public final String site;
  public final int notificationAccentColor;
  public final int notificationIcon;
  public final String notificationChannel;
  public final String[] urlAllowList;
  public final int developmentLogLevel;
  public final int productionLogLevel;
  public final boolean inProduction;
  public final String fcmFirebaseAppName;

  private AirshipConfigOptions(Builder b) {
    appKey = b.appKey;
    appSecret = b.appSecret;
    site = b.site;
    notificationAccentColor = b.notificationAccentColor;
    notificationIcon = b.notificationIcon;
    notificationChannel = b.notificationChannel;
    urlAllowList = b.urlAllowList;
    developmentLogLevel = b.developmentLogLevel;
    productionLogLevel = b.productionLogLevel;
    inProduction = b.inProduction;
    fcmFirebaseAppName = b.fcmFirebaseAppName;
  }

  /** The log level that applies, as Airship picks it. */
  public int getLoggerLevel() {
    return inProduction ? productionLogLevel : developmentLogLevel;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private String appKey;
    private String appSecret;
    private String site = "US";
    private int notificationAccentColor;
    private int notificationIcon;
    private String notificationChannel;
    private String[] urlAllowList = new String[0];
    private int developmentLogLevel = android.util.Log.DEBUG;
    private int productionLogLevel = android.util.Log.ERROR;
    private boolean inProduction;
    private String fcmFirebaseAppName;

    public Builder setAppKey(String value) { appKey = value; return this; }
    public Builder setAppSecret(String value) { appSecret = value; return this; }
    public Builder setSite(String value) { site = value; return this; }
    public Builder setNotificationAccentColor(int value) { notificationAccentColor = value; return this; }
    public Builder setNotificationIcon(int value) { notificationIcon = value; return this; }
    public Builder setNotificationChannel(String value) { notificationChannel = value; return this; }
    public Builder setUrlAllowList(String[] value) { urlAllowList = value; return this; }
    public Builder setDevelopmentLogLevel(int value) { developmentLogLevel = value; return this; }
    public Builder setProductionLogLevel(int value) { productionLogLevel = value; return this; }
    public Builder setInProduction(boolean value) { inProduction = value; return this; }
    public Builder setFcmFirebaseAppName(String value) { fcmFirebaseAppName = value; return this; }

    public AirshipConfigOptions build() {
      if (appKey == null || appSecret == null) {
        throw new IllegalArgumentException("Application key or secret is missing.");
      }
      return new AirshipConfigOptions(this);
    }
  }
}
