// Stand-in for Crashlytics' DefaultSettingsSpiCall, under its shortened name (Firebase Crashlytics
// is not served here): the settings request's URL (a), its query parameters (b), its headers (a)
// and the reading of the answer (c).
package com.google.firebase.crashlytics.internal.settings;

import com.google.firebase.crashlytics.internal.network.HttpGetRequest;
import com.google.firebase.crashlytics.internal.network.HttpResponse;
import java.util.LinkedHashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class b {
  public final String a;

  public b(String url) {
    this.a = url;
  }

  public static Map<String, String> b(h_2 request) {
    Map<String, String> params = new LinkedHashMap<>();
    params.put("build_version", request.buildVersion);
    params.put("display_version", request.displayVersion);
    params.put("source", Integer.toString(request.source));
    if (request.instanceId != null && !request.instanceId.isEmpty()) {
      params.put("instance", request.instanceId);
    }
    return params;
  }

  /**
   * No client-version, User-Agent or installation id header is sent, unlike Crashlytics, which
   * adds them.
   */
  public static HttpGetRequest a(HttpGetRequest request, h_2 settings) {
    request.addHeader("X-CRASHLYTICS-GOOGLE-APP-ID", settings.googleAppId);
    request.addHeader("X-CRASHLYTICS-API-CLIENT-TYPE", "android");
    request.addHeader("X-CRASHLYTICS-DEVICE-MODEL", settings.deviceModel);
    request.addHeader("X-CRASHLYTICS-OS-BUILD-VERSION", settings.osBuildVersion);
    request.addHeader("X-CRASHLYTICS-OS-DISPLAY-VERSION", settings.osDisplayVersion);
    request.addHeader("Accept", "application/json");
    return request;
  }

  /** The settings as JSON for a 200, 201, 202 or 203 answer; null for any other answer. */
  public JSONObject c(HttpResponse response) {
    int code = response.code();
    if (code < 200 || code > 203) {
      return null;
    }
    try {
      return new JSONObject(response.body());
    } catch (JSONException e) {
      return null;
    }
  }
}
