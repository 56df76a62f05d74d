/*
 * Handler callback that serves ConnectionManager's handler for two message kinds, both carrying a
 * ClientKey in obj. What 0 releases a record that no longer has callbacks: it cancels the pending
 * timeout, unbinds the record if it is bound and removes it from the map. What 1 is the bind
 * timeout posted by ConnectionRecord.bind; if the record is still in state 3, it logs and forces a
 * disconnect. Both kinds run under the connections map lock, the same lock that ConnectionRecord's
 * service callbacks take.
 */
package app.connection;

import android.content.ComponentName;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.HashMap;
import java.util.Objects;

public final class ConnectionHandlerCallback implements Handler.Callback {
    public final ConnectionManager supervisor;

    public ConnectionHandlerCallback(ConnectionManager supervisor) {
        this.supervisor = (ConnectionManager) Objects.requireNonNull((Object) supervisor);
    }

    @Override
    public final boolean handleMessage(Message message) {
        int what = message.what;

        switch (what) {
            case 0:
                ConnectionManager manager = this.supervisor;
                HashMap hashMap = manager.connections;
                synchronized (hashMap) {
                    ClientKey clientKey = (ClientKey) message.obj;
                    ConnectionRecord connectionRecord = (ConnectionRecord) manager.connections.get(clientKey);
                    // A record that gained a callback after the message was posted is kept, and a
                    // missing record is ignored.
                    if (connectionRecord != null && connectionRecord.callbacks.isEmpty()) {
                        if (connectionRecord.bound) {
                            // The timeout is cancelled first so that a later what-1 message cannot
                            // report a disconnect for a connection that has already been torn
                            // down.
                            connectionRecord.owner.handler.removeMessages(1, connectionRecord.key);
                            ConnectionManager recordOwner = connectionRecord.owner;
                            recordOwner.binder.unbind(recordOwner.context, connectionRecord);
                            connectionRecord.bound = false;
                            connectionRecord.state = 2;
                        }
                        // The record is removed even when it was never bound.
                        manager.connections.remove(clientKey);
                    }
                }
                return true;
            case 1:
                ConnectionManager timeoutManager = this.supervisor;
                HashMap hashMap2 = timeoutManager.connections;
                synchronized (hashMap2) {
                    ClientKey timedOutKey = (ClientKey) message.obj;
                    ConnectionRecord connectionRecord = (ConnectionRecord) timeoutManager.connections.get(timedOutKey);
                    if (connectionRecord != null) {
                        // State 3 is set only while bind waits for the system callback. Any other
                        // state means the service connected or disconnected in time, so nothing is
                        // done.
                        if (connectionRecord.state != 3) return true;
                        String valueOf = String.valueOf(timedOutKey);
                        StringBuilder stringBuilder = new StringBuilder(valueOf.length() + 47);
                        stringBuilder.append("Timeout waiting for ServiceConnection callback ");
                        stringBuilder.append(valueOf);
                        Log.e((String) "GmsClientSupervisor", (String) stringBuilder.toString(), (Throwable) new Exception());
                        ComponentName componentName = connectionRecord.componentName;
                        // If no component came from an earlier callback, a name is built from the
                        // key's default package with the class name unknown, so the listeners
                        // still receive a non-null ComponentName.
                        if (componentName == null) {
                            String string = timedOutKey.defaultPackage;
                            Checks.checkNotNull(string);
                            componentName = new ComponentName(string, "unknown");
                        }
                        connectionRecord.onServiceDisconnected(componentName);
                    }
                }
                return true;
        }
        // Returning false lets the Handler process any other what value itself.
        return false;
    }
}
