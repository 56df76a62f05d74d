/*
 * Per-key ServiceConnection shared by all callers that bind through ConnectionManager to the same
 * ClientKey. bind() moves the record to state 3, asks the manager's binder to bind and posts a
 * what-1 timeout. The system's connect and disconnect callbacks cancel that timeout, store the
 * binder and component, and pass the event to every ServiceConnection in callbacks. The states
 * used here are 2 for unbound or disconnected, 3 while binding and 1 once connected. Both service
 * callbacks lock the manager's connections map, which ConnectionHandlerCallback also locks.
 */
package app.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import com.google.android.gms.common.internal.zzaf;
import com.google.android.gms.common.internal.zzr;

import common.ApiBinder;
import util.StrictModeHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class ConnectionRecord implements ServiceConnection, zzr {
    public final ClientKey key;
    /**
     * The values are the ServiceConnection listeners notified on each connect and disconnect.
     */
    public final HashMap callbacks;
    public int state;
    public boolean bound;
    public IBinder service;
    public ComponentName componentName;
    public final ConnectionManager owner;

    public ConnectionRecord(ConnectionManager owner, ClientKey key) {
        ConnectionManager manager;

        manager = owner;
        this.owner = (ConnectionManager)Objects.requireNonNull((Object)manager);

        this.key = key;

        this.callbacks = new HashMap();
        // Starts at 2, the same state used after a disconnect or a failed bind.
        this.state = 2;
    }

    public final ApiBinder bind(String action, Executor executor) {
        ApiBinder result;
        Intent intent;
        ConnectionManager manager;
        try {
            intent = IntentFactory.createIntent(this.owner.context, this.key);
        } catch (zzaf ex) {
            // If the intent cannot be built, the ApiBinder carried by the exception is returned
            // and the state stays unchanged.
            return ex.a;
        }
        this.state = 3;
        // The current VM policy is saved so that the finally block can restore it whatever the
        // bind does.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        if (Build.VERSION.SDK_INT >= 31) {
            // Only on API level 31 and above is the policy replaced, for the length of the bind,
            // with one passed through StrictModeHelper.applyExemptions.
            StrictMode.setVmPolicy(StrictModeHelper.applyExemptions(new StrictMode.VmPolicy.Builder(vmPolicy)).build());
        }
        try {
            boolean didBind;
            manager = this.owner;
            Context context = manager.context;
            ClientKey clientKey = this.key;

            long n = manager.handlerTimeout;
            // The binder's answer is kept in bound, which ConnectionHandlerCallback checks before
            // unbinding.
            this.bound = didBind = manager.binder.bind(context, action, intent, this, 4225, executor);
            if (didBind) {
                Message message = manager.handler.obtainMessage(1, clientKey);
                // The timeout fires after manager.handlerTimeout milliseconds unless
                // onServiceConnected or onServiceDisconnected removes it first.
                manager.handler.sendMessageDelayed(message, n);
                result = ApiBinder.SUCCESS;
            } else {
                // On failure the record goes back to 2 and the binding is released, with any
                // IllegalArgumentException from unbind ignored.
                this.state = 2;
                try {
                    manager = this.owner;
                    manager.binder.unbind(manager.context, this);
                } catch (IllegalArgumentException illegalArgumentException) {
                    // empty catch block
                }
                // The failure is reported as an ApiBinder with code 16.
                result = (ApiBinder)new ApiBinder(16, null, null);
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
        return result;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect.
        this.onServiceDisconnected(componentName);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ConnectionManager manager = this.owner;
        HashMap hashMap = manager.connections;
        synchronized (hashMap) {
            // Cancelling the what-1 message keeps the timeout handler from later forcing a
            // disconnect on a live connection.
            manager.handler.removeMessages(1, this.key);
            this.service = iBinder;
            this.componentName = componentName;
            Iterator iterator = this.callbacks.values().iterator();
            while (iterator.hasNext()) {
                ((ServiceConnection)iterator.next()).onServiceConnected(componentName, iBinder);
            }
            // The state becomes 1 only after every listener has been notified, all inside the
            // lock.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ConnectionManager manager = this.owner;
        HashMap hashMap = manager.connections;
        synchronized (hashMap) {
            manager.handler.removeMessages(1, this.key);
            this.service = null;
            // The component name is kept even on disconnect, so a later timeout can reuse it.
            this.componentName = componentName;
            Iterator iterator = this.callbacks.values().iterator();
            while (iterator.hasNext()) {
                ((ServiceConnection)iterator.next()).onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
