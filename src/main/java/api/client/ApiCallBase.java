/*
 * Declares the shared base for API calls. Each call holds a fixed status code, runs against a
 * ClientConnection, and reports outcomes through fail or failUnexpected. It can also turn a
 * RemoteException into a Status.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCallBase {

  public final int statusCode;

  public ApiCallBase(int statusCode) {
    this.statusCode = statusCode;
  }

  public static Status toStatus(RemoteException e) {
    String status = e.getClass().getSimpleName();
    String localizedMessage = e.getLocalizedMessage();
    // The message is the exception's simple class name, then ": ", then its localized message, so
    // a DeadObjectException with message "gone" gives "DeadObjectException: gone". The builder
    // length is only a capacity hint, and a null message appends "null".
    return new Status(
        19,
        new StringBuilder((status == null ? 0 : status.length())
                + 2
                + (localizedMessage == null ? 0 : localizedMessage.length()))
            .append(status)
            .append(": ")
            .append(localizedMessage)
            .toString(),
        null,
        null);
  }

  public abstract void execute(ClientConnection connection)
      throws DeadObjectException;

  public abstract void deliver(org.osmdroid.util.d delivery, boolean completed);

  public abstract void fail(Status status);

  public abstract void failUnexpected(RuntimeException e);
}
