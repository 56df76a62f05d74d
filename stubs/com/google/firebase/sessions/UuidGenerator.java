// Stand-in for Firebase Sessions' UuidGenerator (Firebase Sessions is not served here): each
// next() is a fresh random UUID.
package com.google.firebase.sessions;

import java.util.UUID;

public class UuidGenerator {
  public UUID next() {
    return UUID.randomUUID();
  }
}
