/*
 * Declares the client telemetry features as shared constants.
 */
package app.telemetry;

import features.ClientFeature;

public abstract class TelemetryTypes {

    /**
     * These stay above the all array because its initializer reads them by simple name, which Java
     * allows only after their declaration.
     */
    public static final ClientFeature clientTelemetry =
        new ClientFeature("CLIENT_TELEMETRY", 1L);

    public static final ClientFeature clientNotificationTelemetry =
        new ClientFeature("CLIENT_NOTIFICATION_TELEMETRY", 1L);

    /** Both telemetry features declared by this client. */
    public static final ClientFeature[] all = {
        clientTelemetry,
        clientNotificationTelemetry
    };

}
