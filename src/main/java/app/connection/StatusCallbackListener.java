/*
 * Status listener that bridges a pending API result to a task source. When status.a is zero or
 * less, it awaits the result with a zero timeout, stores that result in the CallbackAdapter's
 * target and passes the target to taskSource.b. Otherwise it passes the exception from
 * Checks.toApiException to taskSource.a.
 */
package app.connection;

import com.google.android.gms.common.api.PendingResult$StatusListener;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import pending.PendingApiResult;
import response.MaskNode;

import java.util.concurrent.TimeUnit;

public final class StatusCallbackListener implements PendingResult$StatusListener {
    public final PendingApiResult awaiter;
    public final com.google.android.gms.tasks.b taskSource;
    public final CallbackAdapter callback;

    public StatusCallbackListener(PendingApiResult pendingApiResult, com.google.android.gms.tasks.b taskSource, CallbackAdapter callbackAdapter) {
        this.awaiter = pendingApiResult;
        this.taskSource = taskSource;
        this.callback = callbackAdapter;
    }

    @Override
    public final void a(Status status) {
        MaskNode result;
        if (status.a <= 0) {
            Result resultEx = this.awaiter.await(0, TimeUnit.MILLISECONDS);
            // The same target object is reused, so its value is overwritten on each successful
            // call.
            result = (com.google.android.gms.safetynet.a_2) this.callback.target;
            result.value = resultEx;
            taskSource.b(result);
            return;

        }
        // Any positive status.a ends up here.
        taskSource.a(Checks.toApiException(status));
    }
}
