// Stand-in for Play services' SafetyNetApi (see SafetyNet): the reCAPTCHA answer and its token.
package com.google.android.gms.safetynet;

public interface SafetyNetApi {
  class RecaptchaTokenResponse {
    private final String tokenResult;

    public RecaptchaTokenResponse(String tokenResult) {
      this.tokenResult = tokenResult;
    }

    public String getTokenResult() {
      return tokenResult;
    }
  }
}
