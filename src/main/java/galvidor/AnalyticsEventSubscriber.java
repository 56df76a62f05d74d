/*
 * Holds a Crashlytics listener and, in its constructor, registers a SubscriberEventListener bound
 * to this object on the given event source, with no name filter of its own.
 */
package galvidor;

import com.google.firebase.analytics.connector.internal.zza;

import app.crashlytics.CrashlyticsAnalyticsListener;

import io.reactivex.rxjava3.internal.operators.observable.o5_2;

public final class AnalyticsEventSubscriber implements zza
{
    public final CrashlyticsAnalyticsListener publisher;

    public AnalyticsEventSubscriber(o5_2 eventSource,
            CrashlyticsAnalyticsListener crashlyticsAnalyticsListener)
    {
        publisher = crashlyticsAnalyticsListener;
        eventSource.f(new SubscriberEventListener(this));
    }
}
