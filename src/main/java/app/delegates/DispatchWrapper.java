/*
 * Bundles one small callback that several framework interfaces can reach. Each instance carries a
 * kind code and two untyped values, and whichever interface method is called casts those values to
 * the types it needs. The create and execute methods branch on kind, while the other methods
 * ignore it and rely only on what first and second hold. Nothing checks the values at
 * construction, so a mismatched pairing only shows up as a ClassCastException when the callback
 * runs.
 */
package app.delegates;

import android.content.Context;
import android.content.Intent;
import android.os.Trace;

import androidx.collection.ArrayMap;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.messaging.k_2;
import com.google.firebase.platforminfo.LibraryVersionComponent$VersionExtractor;
import com.gartebex.ui.common.SwitchButton;

import coroutines.CoroutineBuilders;
import coroutines.CoroutineDispatchers;
import coroutines.CoroutineJob;
import coroutines.CoroutineStartMode;
import coroutines.GlobalCoroutineScope;

import disposables.CancellableWrapper;
import disposables.DisposableReferences;

import flow.FlowSource;

import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.internal.operators.observable.i1_2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.CoroutineContext;

import metrics.DropReason;

import rxinterop.FlowEmitterBlock;
import rxinterop.JobCancellable;

import scheduling.EventUploader;

public final class DispatchWrapper implements ComponentFactory, Deferred.DeferredHandler, OnCompleteListener, Continuation, SynchronizationGuard.CriticalSection, ObservableOnSubscribe, SwitchButton.OnCheckedChangeListener {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * Stores the three values as given. The caller must pick a kind and value types that match the
     * interface through which the instance will later be invoked.
     */
    public DispatchWrapper(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(i1_2 emitter) {
        // Starts a coroutine in the global scope. Its context is the unconfined dispatcher plus
        // the context held in first, and it feeds the flow in second to the emitter through
        // FlowEmitterBlock.
        CoroutineJob job = CoroutineBuilders.launch(GlobalCoroutineScope.INSTANCE, CoroutineDispatchers.UNCONFINED.plus((CoroutineContext) this.first), CoroutineStartMode.ATOMIC, new FlowEmitterBlock((FlowSource) this.second, emitter, null));
        JobCancellable subscription = new JobCancellable(job);
        DisposableReferences.set(emitter, new CancellableWrapper(subscription));
    }

    /**
     * Forwards the same provider to both handlers, first before second.
     */
    @Override
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    @Override
    public Object then(Task task) {
        k_2 messenger = (k_2) this.second;
        String token = (String) this.first;
        // Takes the lock of the object held in second before removing the token key from its map.
        // It then returns the input task unchanged, so the chain continues with the original
        // result.
        synchronized (messenger) {
            ((ArrayMap) messenger.b_3).remove(token);
        }
        return task;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        switch (this.kind) {
            case 0:
                // Kind 0 reads the Context from the container and pairs the name in first with the
                // version that the extractor in second derives from it. LibraryVersion throws if
                // that version is null.
                Context context = (Context) componentContainer.get(Context.class);
                String version = ((LibraryVersionComponent$VersionExtractor) this.second).extract(context);
                return new LibraryVersion((String) this.first, version);
            default:
                String str = (String) this.first;
                com.google.firebase.components.b component = (com.google.firebase.components.b) this.second;
                // Other kinds delegate creation to the component in second inside a trace section
                // named by first. The finally block closes the section even when creation throws,
                // so begin and end calls stay paired.
                try {
                    Trace.beginSection(str);
                    return component.f_3.create(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }

    @Override
    public Object execute() {
        switch (this.kind) {
            // Kind 4 passes the iterable in second to the uploader's event store as failures.
            case 4:
                ((EventUploader) this.first).eventStore.recordFailure((Iterable) this.second);
                return null;
            default:
                EventUploader store = (EventUploader) this.first;
                // Any other kind treats second as a map from name to count and records each count
                // as a dropped event with reason INVALID_PAYLOD. For example, an entry "x" to 3
                // becomes recordDroppedEvent(3, INVALID_PAYLOD, "x"). A null count would fail on
                // unboxing.
                Iterator it = ((HashMap) this.second).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    long intValue = ((Integer) entry.getValue()).intValue();
                    DropReason reason = DropReason.INVALID_PAYLOD;
                    String str = (String) entry.getKey();
                    store.metricsStore.recordDroppedEvent(intValue, reason, str);
                }
                return null;
        }
    }

    /**
     * Ignores the finished task and calls a on the service in first with the intent in second.
     */
    @Override
    public void onComplete(Task task) {
        int serviceValue = EnhancedIntentService.a_5;
        ((EnhancedIntentService) this.first).a((Intent) this.second);
    }

    /**
     * Fixes kind at 3 and stores token in first and messenger in second, the layout that then()
     * casts back. The argument order is the reverse of the field order.
     */
    public DispatchWrapper(k_2 messenger, String token) {
        this.kind = 3;
        this.second = messenger;
        this.first = token;
    }
}
