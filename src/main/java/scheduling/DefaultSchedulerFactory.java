/*
 * Dependency-injection factory that creates a new DefaultScheduler on each get, pulling every
 * dependency from its source at that moment.
 */
package scheduling;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.y_2;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class DefaultSchedulerFactory implements Factory {
    public final Provider backendRegistryProvider;
    public final Provider eventStoreProvider;
    public final Provider executorProvider;
    public final Provider synchronizationGuardProvider;
    /**
     * Unlike the other four this is a y_2 rather than a Provider, but it is read the same way
     * through get.
     */
    public final y_2 workSchedulerFactory;

    public DefaultSchedulerFactory(Provider executor, Provider backendRegistry, y_2 workScheduler, Provider eventStore, Provider synchronizationGuard) {
        this.executorProvider = executor;
        this.backendRegistryProvider = backendRegistry;
        this.workSchedulerFactory = workScheduler;
        this.eventStoreProvider = eventStore;
        this.synchronizationGuardProvider = synchronizationGuard;
    }

    /**
     * Each call asks all five sources again, so whether schedulers share collaborators depends on
     * those sources. A source returning the wrong type fails its cast with ClassCastException.
     * Arguments are passed in DefaultScheduler's constructor order.
     */
    @Override
    public final Object get() {
        Executor executor = (Executor) this.executorProvider.get();
        BackendRegistry backendRegistry = (BackendRegistry) this.backendRegistryProvider.get();
        WorkScheduler workScheduler = (WorkScheduler) this.workSchedulerFactory.get();
        EventStore eventStore = (EventStore) this.eventStoreProvider.get();
        SynchronizationGuard synchronizationGuard = (SynchronizationGuard) this.synchronizationGuardProvider.get();
        return new DefaultScheduler(executor, backendRegistry, workScheduler, eventStore, synchronizationGuard);
    }
}
