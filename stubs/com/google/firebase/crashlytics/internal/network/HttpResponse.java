// Stand-in for Crashlytics' HttpResponse (Firebase Crashlytics is not served here): a status code
// and the body.
package com.google.firebase.crashlytics.internal.network;

public class HttpResponse {
  private final int code;
  private final String body;

  public HttpResponse(int code, String body) {
    this.code = code;
    this.body = body;
  }

  public int code() {
    return code;
  }

  public String body() {
    return body;
  }
}
