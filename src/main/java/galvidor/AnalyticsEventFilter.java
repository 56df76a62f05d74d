/*
 * Links an event source to a Crashlytics listener: the constructor registers an
 * AnalyticsEventListener, which forwards only events named in allowedEvents to publisher.
 */
package galvidor;

import com.google.firebase.analytics.connector.internal.zza;

import app.crashlytics.CrashlyticsAnalyticsListener;

import io.reactivex.rxjava3.internal.operators.observable.o5_2;

import java.util.HashSet;

public final class AnalyticsEventFilter implements zza
{
    public final CrashlyticsAnalyticsListener publisher;
    public final HashSet allowedEvents;

    public AnalyticsEventFilter(o5_2 eventSource, CrashlyticsAnalyticsListener crashlyticsAnalyticsListener)
    {
        publisher = crashlyticsAnalyticsListener;
        eventSource.f(new AnalyticsEventListener(this));
        // Starts empty, so nothing is forwarded until names are added.
        allowedEvents = new HashSet();
    }
}
