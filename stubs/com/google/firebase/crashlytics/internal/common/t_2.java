// Stand-in for Crashlytics' crash check task, under its shortened name (Firebase Crashlytics is
// not served here): g is the controller, with the crash marker (c: its file name as label, its
// file store as target), the current session (e) and the sessions' native crash data (j).
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public class t_2 {
  public final Controller g;

  public t_2(Controller g) {
    this.g = g;
  }

  public static class Controller {
    public final Marker c;
    public final NativeCrashData j;
    private final String sessionId;

    public Controller(Marker c, NativeCrashData j, String sessionId) {
      this.c = c;
      this.j = j;
      this.sessionId = sessionId;
    }

    public String e() {
      return sessionId;
    }
  }

  public static class Marker {
    public final Object label;
    public final Object target;

    public Marker(Object label, Object target) {
      this.label = label;
      this.target = target;
    }
  }

  /** A session has native crash data when its directory holds files. */
  public static class NativeCrashData {
    private final File directory;

    public NativeCrashData(File directory) {
      this.directory = directory;
    }

    public boolean d(String sessionId) {
      File[] files = new File(directory, sessionId).listFiles();
      return files != null && files.length > 0;
    }
  }
}
