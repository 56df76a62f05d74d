/*
 * Runs one FeatureMethods operation against a ClientConnection and settles taskSource with the
 * outcome. A RemoteException becomes a Status and goes through fail, which passes taskSource.c an
 * exception built by Preconditions.toApiException. Runtime failures go to taskSource.c directly.
 * The feature's features, autoResolve flag and minVersion answer the ApiCall queries.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import app.connection.Preconditions;

import com.google.android.gms.common.api.Status;

import common.ClientFeature;
import results.ResultTransformer;

import java.util.Map;

public final class FeatureCall extends ApiCall {

  public final com.google.android.gms.tasks.b taskSource;

  public final FeatureMethods feature;

  public final ResultTransformer resolver;

  public FeatureCall(
      int statusCode,
      FeatureMethods feature,
      com.google.android.gms.tasks.b taskSource,
      ResultTransformer resolver) {
    super(statusCode);
    this.taskSource = taskSource;
    this.feature = feature;
    this.resolver = resolver;
    // A status code of 2 cannot be paired with an autoResolve feature, and the constructor throws
    // if both are given.
    if ((statusCode == 2) && (feature.autoResolve)) {
      throw new IllegalArgumentException(
          "Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final void fail(Status status) {
    taskSource.c(Preconditions.toApiException(status));
  }

  @Override
  public final void failUnexpected(RuntimeException e) {
    taskSource.c(e);
  }

  @Override
  public final void deliver(org.osmdroid.util.d delivery, boolean completed) {
    ((Map) delivery.c)
        .put(this.taskSource, Boolean.valueOf(completed));
    org.osmdroid.util.d d =
        new org.osmdroid.util.d(
            delivery, this.taskSource);
    this.taskSource.a.b(d);
  }

  @Override
  public final void execute(ClientConnection connection) throws DeadObjectException {
    try {
      FeatureMethods f = this.feature;
      f.run(connection.client, this.taskSource);
    } catch (DeadObjectException e) {
      throw e;
    } catch (RemoteException e2) {
      fail(toStatus(e2));
    } catch (RuntimeException e3) {
      this.taskSource.c(e3);
    }
  }

  @Override
  public final ClientFeature[] getFeatures(ClientConnection connection) {
    return this.feature.features;
  }

  @Override
  public final boolean isSupported(ClientConnection connection) {
    return this.feature.autoResolve;
  }

  @Override
  public final int getMinVersion(ClientConnection connection) {
    return this.feature.minVersion;
  }
}
