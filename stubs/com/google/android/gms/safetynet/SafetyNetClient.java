// Stand-in for Play services' SafetyNetClient (see SafetyNet): verifyWithRecaptcha answers at once
// with a fresh token, as for a user who has passed the check.
package com.google.android.gms.safetynet;

import android.content.Context;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class SafetyNetClient {
  private final Context context;

  SafetyNetClient(Context context) {
    this.context = context;
  }

  public Task<SafetyNetApi.RecaptchaTokenResponse> verifyWithRecaptcha(String siteKey) {
    String token = context.getPackageName() + ":" + siteKey + ":" + UUID.randomUUID();
    return Tasks.forResult(new SafetyNetApi.RecaptchaTokenResponse(token));
  }
}
