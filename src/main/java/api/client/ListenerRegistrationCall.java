/*
 * Registers or unregisters a listener on a ClientConnection and settles taskSource with the
 * outcome. Registering runs the holder's register binding and stores the holder in
 * connection.registrations under its listener key. Unregistering removes that entry and runs the
 * removal call, or settles the task with false when nothing was stored. Remote failures become a
 * Status passed to fail.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import common.ClientFeature;
import common.ListenerRef;
import remote.RemoteCall;

public final class ListenerRegistrationCall extends ApiCall {

  public final com.google.android.gms.tasks.b taskSource;

  // 0 registers the holder in target, 1 unregisters the key in target.
  public int mode;

  public Object target;

  /**
   * Sets only the status code and task, so mode stays 0 and target stays null.
   */
  public ListenerRegistrationCall(int statusCode, com.google.android.gms.tasks.b taskSource) {
    super(statusCode);
    this.taskSource = taskSource;
  }

  public ListenerRegistrationCall(
      RegistrationHolder registration,
      com.google.android.gms.tasks.b taskSource) {
    // Registration calls carry status code 3, and unregistration calls below carry code 4.
    super(3);
    this.mode = 0;
    this.target = registration;
    this.taskSource = taskSource;
  }

  public ListenerRegistrationCall(ListenerKey listenerKey, com.google.android.gms.tasks.b taskSource) {
    super(4);
    this.mode = 1;
    this.target = listenerKey;
    this.taskSource = taskSource;
  }

  private final void onRegisterDelivered(org.osmdroid.util.d delivery, boolean completed) {}

  private final void onUnregisterDelivered(org.osmdroid.util.d delivery, boolean completed) {}

  @Override
  public final void fail(Status status) {
    taskSource.c(
        new ApiException(status));
  }

  @Override
  public final void failUnexpected(RuntimeException e) {
    taskSource.c(e);
  }

  @Override
  public final void deliver(org.osmdroid.util.d delivery, boolean completed) {}

  @Override
  public final void execute(ClientConnection connection)
      throws DeadObjectException {
    try {
      runOperation(connection);
    } catch (DeadObjectException e) {
      fail(toStatus(e));
      throw e;
    } catch (RemoteException e2) {
      fail(toStatus(e2));
    } catch (RuntimeException e3) {
      taskSource.c(e3);
    }
  }

  @Override
  public final ClientFeature[] getFeatures(ClientConnection connection) {
    switch (mode) {
      case 0:
        return null;
      default:
        RegistrationHolder holder =
            connection.registrations.get((ListenerKey) this.target);
        return null;
    }
  }

  @Override
  public final boolean isSupported(ClientConnection connection) {
    switch (mode) {
      case 0:
        return ((RegistrationHolder) target).methods.supported;
      default:
        RegistrationHolder holder =
            connection.registrations.get((ListenerKey) this.target);
        // When unregistering, support depends on the stored holder. An unknown key reports false
        // here, and getMinVersion below reports -1 for it.
        return (holder != null) && (holder.methods.supported);
    }
  }

  @Override
  public final int getMinVersion(ClientConnection connection) {
    switch (mode) {
      case 0:
        return ((RegistrationHolder) target).methods.minVersion;
      default:
        RegistrationHolder holder =
            connection.registrations.get((ListenerKey) this.target);
        return holder != null ? holder.methods.minVersion : -1;
    }
  }

  public final void runOperation(ClientConnection connection) throws RemoteException {
    switch (mode) {
      case 0:
        RegistrationHolder holder = (RegistrationHolder) target;
        RegistrationMethods methods = holder.methods;
        ((RemoteCall)
                ((com.google.android.gms.cloudmessaging.p_2) methods.registerBinding).b)
            .accept(
                connection.client,
                taskSource);
        // The holder is stored only when its listener ref has a key. A null key leaves
        // registrations unchanged after the remote register call has already run.
        ListenerKey key = (ListenerKey) ((ListenerRef) methods.listenerRef).key;
        if (key != null) {
          connection.registrations.put(key, holder);
        }
        return;
      default:
        RegistrationHolder removed = connection.registrations.remove((ListenerKey) target);
        if (removed != null) {
          ((com.google.android.gms.internal.location.c_2)
                  ((com.google.android.gms.cloudmessaging.p_2) removed.connection.client).c)
              .accept(
                  connection.client,
                  taskSource);
          ((ListenerRef) removed.methods.listenerRef).key = null;
        } else {
          // With no registration under the key, no remote call is made and the task is settled
          // through taskSource.d with Boolean.FALSE.
          taskSource.d(Boolean.FALSE);
        }
    }
  }
}
