// Plain stand-in for Firebase Crashlytics (not served here): crash reports are a service that the
// host does not have, so the details the app attaches to them are kept in memory only.
package com.google.firebase.crashlytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
  private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

  private String userId;
  private final Map<String, String> customKeys = new LinkedHashMap<>();
  private final java.util.List<Throwable> recordedExceptions = new java.util.ArrayList<>();

  public static FirebaseCrashlytics getInstance() {
    return INSTANCE;
  }

  public synchronized void setUserId(String identifier) {
    userId = identifier;
  }

  public synchronized void setCustomKey(String key, String value) {
    customKeys.put(key, value);
  }

  /** A non-fatal report: kept with the others in memory (the last ones first). */
  public synchronized void recordException(Throwable throwable) {
    recordedExceptions.add(0, throwable);
  }

  public synchronized String getUserId() {
    return userId;
  }

  public synchronized Map<String, String> getCustomKeys() {
    return new LinkedHashMap<>(customKeys);
  }
}
