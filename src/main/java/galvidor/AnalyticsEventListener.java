/*
 * Forwards selected analytics events to Crashlytics: each callback checks the name against its
 * filter's allowedEvents and, if present, publishes a bundle holding that name.
 */
package galvidor;

import android.os.Bundle;

import app.crashlytics.CrashlyticsAnalyticsListener;

import com.google.android.gms.measurement.api.AppMeasurementSdk$OnEventListener;
import com.google.android.gms.measurement.internal.m1;

import java.util.HashSet;

public final class AnalyticsEventListener implements AppMeasurementSdk$OnEventListener
{
    public final AnalyticsEventFilter filter;

    public AnalyticsEventListener(AnalyticsEventFilter analyticsEventFilter)
    {
        filter = analyticsEventFilter;
    }

    @Override
    public final void a(long timestamp, Bundle bundle, String origin, String eventName)
    {
        AnalyticsEventFilter analyticsEventFilter = filter;
        // Unlisted names are dropped.
        if (!analyticsEventFilter.allowedEvents.contains(eventName))
        {
            return;
        }

        Bundle eventBundle = new Bundle();
        HashSet eventNames = AnalyticsEventNames.NAMES;
        // When m1.f returns non-null for the name, that value is sent instead of the raw name.
        String cleadEventName = m1.f(eventName, m1.c, m1.a);
        if (cleadEventName != null)
        {
            eventName = cleadEventName;
        }
        // Only the name travels on, under the key events; the incoming bundle, origin and
        // timestamp are not copied.
        eventBundle.putString("events", eventName);
        CrashlyticsAnalyticsListener crashlyticsAnalyticsListener = analyticsEventFilter.publisher;
        crashlyticsAnalyticsListener.onMessageTriggered(2, eventBundle);
    }
}
