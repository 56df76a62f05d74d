// Stand-in for Play services SafetyNet's entry point (play-services-safetynet is not served here):
// a plain sign-in stand-in whose reCAPTCHA check lets the code run, as a user who passes it.
package com.google.android.gms.safetynet;

import android.content.Context;

public final class SafetyNet {
  private SafetyNet() {}

  public static SafetyNetClient getClient(Context context) {
    return new SafetyNetClient(context);
  }
}
