// Stand-in for Crashlytics' HttpGetRequest (Firebase Crashlytics is not served here): a GET of a
// URL with query parameters and headers, made with HttpURLConnection.
package com.google.firebase.crashlytics.internal.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpGetRequest {
  private final String url;
  private final Map<String, String> queryParams;
  private final Map<String, String> headers = new LinkedHashMap<>();

  public HttpGetRequest(String url, Map<String, String> queryParams) {
    this.url = url;
    this.queryParams = queryParams;
  }

  public HttpGetRequest addHeader(String name, String value) {
    headers.put(name, value);
    return this;
  }

  public HttpResponse execute() throws IOException {
    StringBuilder query = new StringBuilder();
    for (Map.Entry<String, String> param : queryParams.entrySet()) {
      query.append(query.length() == 0 ? '?' : '&')
          .append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
          .append(URLEncoder.encode(param.getValue(), "UTF-8"));
    }
    HttpURLConnection connection = (HttpURLConnection) new URL(url + query).openConnection();
    try {
      for (Map.Entry<String, String> header : headers.entrySet()) {
        connection.setRequestProperty(header.getKey(), header.getValue());
      }
      int code = connection.getResponseCode();
      InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      if (in != null) {
        try (InputStream stream = in) {
          byte[] buffer = new byte[8192];
          for (int n; (n = stream.read(buffer)) != -1; ) body.write(buffer, 0, n);
        }
      }
      return new HttpResponse(code, body.toString("UTF-8"));
    } finally {
      connection.disconnect();
    }
  }
}
