/*
 * Pairs a non-null ApiBinder with an int index, and the null check runs before either field is
 * set.
 */
package api.client;

import app.connection.Preconditions;

import common.ApiBinder;

public final class ClientHolder {
  public final ApiBinder client;

  public final int index;

  public ClientHolder(ApiBinder client, int index) {
    Preconditions.checkNotNull(client);
    this.client = client;
    this.index = index;
  }
}
