/*
 * Identifies an API instance by its api, options and scope, so keys with equal parts compare equal
 * and give the same hash code.
 */
package api.client;

import app.connection.Preconditions;

import com.google.android.gms.common.api.Api$ApiOptions;

import java.util.Arrays;

public final class ApiKey {

  public final com.google.android.gms.common.api.b api;

  public final Api$ApiOptions.NotRequiredOptions options;

  public final String scope;

  public final int hash;

  public ApiKey(
      com.google.android.gms.common.api.b api,
      Api$ApiOptions.NotRequiredOptions options,
      String scope) {
    this.api = api;
    this.options = options;
    this.scope = scope;
    // The hash is computed once from all three final fields, so it stays consistent with equals
    // for the object's lifetime.
    this.hash = Arrays.hashCode(new Object[] {this.api, this.options, this.scope});
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    }
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ApiKey)) {
      return false;
    }
    ApiKey other = (ApiKey) obj;
    // The same three fields that feed the cached hash are compared here, each through
    // Preconditions.equal.
    if ((!Preconditions.equal(this.api, other.api))
        || !Preconditions.equal(this.options, other.options)
        || !Preconditions.equal(this.scope, other.scope)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    return hash;
  }
}
