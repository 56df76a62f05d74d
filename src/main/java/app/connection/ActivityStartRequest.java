/*
 * Pending action that, when started, launches a stored Intent for result through a
 * LifecycleFragment with request code 2.
 */
package app.connection;

import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleFragment;

public final class ActivityStartRequest extends PendingAction {
    public final Intent intent;
    public final Object host;

    public ActivityStartRequest(Intent intent, LifecycleFragment lifecycleFragment) {
        this.intent = intent;
        this.host = lifecycleFragment;
    }

    @Override
    public final void start() {
        Intent intent2 = this.intent;
        // A null intent makes start() a no-op instead of a failed launch.
        if (intent2 == null) return;
        ((LifecycleFragment) this.host).startActivityForResult(intent2, 2);
    }
}
