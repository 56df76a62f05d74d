/*
 * Base for pending results tied to an ApiClient. Subclasses run their remote work in doExecute,
 * and setFailedStatus completes the result with a failure.
 */
package api.client;

import android.os.RemoteException;

import app.connection.Preconditions;

import com.google.android.gms.common.api.Api$AnyClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation$ResultHolder;
import com.google.android.gms.common.api.internal.BasePendingResult;

public abstract class ApiPendingResult extends BasePendingResult
    implements BaseImplementation$ResultHolder {

  public ApiPendingResult(com.google.android.gms.common.api.b api, ApiClient client) {
    super(client);
    Preconditions.checkNotNull(client, "GoogleApiClient must not be null");
    Preconditions.checkNotNull(api, "Api must not be null");
  }

  public abstract void doExecute(Api$AnyClient client) throws RemoteException;

  public final void setFailedStatus(Status status) {
    // A status whose field a is zero or below counts as success and is rejected. Any other status
    // is turned into a Result by q and set as the outcome.
    boolean success = (status.a <= 0);
    Preconditions.checkArgument("Failed result must not be success", !success);
    Result r = q(status);
    setResult(r);
  }
}
