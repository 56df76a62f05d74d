package app.crashlytics;

import android.os.Bundle;
import android.util.Log;

import appset.FragmentMyOrdersBinding;

import app.delegates.TaggedDelegate;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventReceiver;

import java.util.Locale;

/**
 * The type Crashlytics analytics listener.
 *
 * <p>Receives {@code FirebaseAnalytics} events and forwards them either to the Crashlytics
 * receiver or to the fallback receiver.
 */
public final class CrashlyticsAnalyticsListener implements AnalyticsConnector.AnalyticsConnectorListener {
  public FragmentMyOrdersBinding crashlyticsReceiver;
  public TaggedDelegate fallbackReceiver;

  /**
   * Handle a message triggered from the Analytics SDK.
   */
  @Override
  public final void onMessageTriggered(int id, Bundle bundle) {
    Locale locale = Locale.US;
    String message = "Analytics listener received message. ID: " + id + ", Extras: " + bundle;
    // Level 2 is Log.VERBOSE, so the message is logged only when verbose logging is enabled for
    // this tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    String eventName = bundle.getString("name");
    // Messages without an event name are dropped before any receiver is chosen.
    if (eventName == null) {
      return;
    }
    // Only the event parameters are forwarded. A missing parameter bundle is replaced by an
    // empty one so that the receiver is still called.
    Bundle eventExtras = bundle.getBundle("params");
    if (eventExtras == null) {
      eventExtras = new Bundle();
    }
    AnalyticsEventReceiver analyticsEventReceiver;
    // Events with the origin "clx" go to the Crashlytics receiver.
    if ("clx".equals(eventExtras.getString("_o"))) {
      analyticsEventReceiver = crashlyticsReceiver;
    } else {
      analyticsEventReceiver = fallbackReceiver;
    }
    // Either receiver may still be unset; the event is then silently discarded.
    if (analyticsEventReceiver != null) {
      analyticsEventReceiver.onEvent(eventName, eventExtras);
    }
  }
}
