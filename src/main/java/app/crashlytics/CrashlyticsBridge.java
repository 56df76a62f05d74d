/*
 * Holds the analytics logger, breadcrumb source and breadcrumb list that are shared with
 * Crashlytics, starting with default implementations. The constructor then registers a
 * DeferredAnalyticsHandler for this bridge on the deferred analytics provider.
 */
package app.crashlytics;

import breadcrumbs.DefaultBreadcrumbSource;

import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.inject.Deferred;

import modules.ApplicationModule;

import java.util.ArrayList;

public final class CrashlyticsBridge {
    /**
     * volatile makes a replacement written on one thread visible to reads on other threads.
     */
    public volatile AnalyticsEventLogger analyticsLogger;
    public volatile BreadcrumbSource breadcrumbSource;
    public final ArrayList breadcrumbs = new ArrayList();
    public final Deferred analyticsDeferred;

    public CrashlyticsBridge(Deferred analyticsProvider) {
        breadcrumbSource = new DefaultBreadcrumbSource();
        analyticsLogger = new ApplicationModule(12);
        this.analyticsDeferred = analyticsProvider;
        analyticsProvider.a(new DeferredAnalyticsHandler(this));
    }
}
