// Stand-in for Crashlytics' SettingsRequest, under its shortened name (Firebase Crashlytics is not
// served here): what the settings request tells the server about the app and the device.
package com.google.firebase.crashlytics.internal.settings;

public class h_2 {
  public final String googleAppId;
  public final String deviceModel;
  public final String osBuildVersion;
  public final String osDisplayVersion;
  public final String instanceId;
  public final String displayVersion;
  public final String buildVersion;
  public final int source;

  public h_2(String googleAppId, String deviceModel, String osBuildVersion, String osDisplayVersion,
      String instanceId, String displayVersion, String buildVersion, int source) {
    this.googleAppId = googleAppId;
    this.deviceModel = deviceModel;
    this.osBuildVersion = osBuildVersion;
    this.osDisplayVersion = osDisplayVersion;
    this.instanceId = instanceId;
    this.displayVersion = displayVersion;
    this.buildVersion = buildVersion;
    this.source = source;
  }
}
