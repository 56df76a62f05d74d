// Stand-in for Firebase Messaging's RemoteMessage (firebase-messaging is not served here): the
// message's data pairs, taken from the extras of the intent that delivered it.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  private final Map<String, String> data = new HashMap<>();

  public RemoteMessage(Bundle extras) {
    if (extras != null) {
      for (String key : extras.keySet()) {
        Object value = extras.get(key);
        if (value != null) {
          // Keeps every extra, where Firebase drops its google.* keys.
          data.put(key, value.toString());
        }
      }
    }
  }

  public Map<String, String> getData() {
    return data;
  }
}
