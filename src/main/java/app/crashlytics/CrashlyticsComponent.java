/*
 * Wraps the Crashlytics controller and gives access to the instance registered in AppContainer.
 */
package app.crashlytics;

import core.AppContainer;

import com.google.firebase.crashlytics.internal.common.t_2;

public final class CrashlyticsComponent {
    public final t_2 controller;

    public CrashlyticsComponent(t_2 controller) {
        this.controller = controller;
    }

    public static CrashlyticsComponent getInstance() {
        CrashlyticsComponent component = (CrashlyticsComponent) AppContainer.getInstance()
                .get(CrashlyticsComponent.class);
        // When no component is registered, the lookup fails at once with NullPointerException
        // instead of returning null to callers.
        if (component == null) {
            throw new NullPointerException("FirebaseCrashlytics component is not present.");
        }
        return component;
    }
}
