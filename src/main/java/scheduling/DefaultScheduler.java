/*
 * Scheduler that does no work on the calling thread: each request is wrapped, together with its
 * context, event and callback, in a q_2 task and handed to the executor. The backend registry,
 * event store, synchronization guard and work scheduler are kept in final fields, and the task
 * receives this scheduler itself.
 */
package scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.i;
import com.google.android.datatransport.runtime.k_2;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.x_2;
import com.google.firebase.crashlytics.internal.metadata.q_2;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class DefaultScheduler implements Scheduler {
    /**
     * The logger is named after the x_2 class rather than this one.
     */
    public static final Logger LOGGER = Logger.getLogger(x_2.class.getName());
    public final BackendRegistry backendRegistry;
    public final EventStore eventStore;
    public final Executor executor;
    public final SynchronizationGuard synchronizationGuard;
    public final WorkScheduler workScheduler;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore, SynchronizationGuard synchronizationGuard) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.eventStore = eventStore;
        this.synchronizationGuard = synchronizationGuard;
    }

    /**
     * Returns as soon as the task is handed over; when and on which thread it runs depends on the
     * executor.
     */
    @Override
    public final void a(k_2 transportContext, i event, TransportScheduleCallback callback) {
        q_2 task = new q_2(this, transportContext, callback, event, 1);
        this.executor.execute(task);
    }
}
