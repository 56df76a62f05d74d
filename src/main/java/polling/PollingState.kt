package polling

/**
 * The timer started last (com.google.android.gms.cloudmessaging.p_2), under the name the payment
 * selection reads it by: current is null when no timer runs.
 */
typealias PollingState = debug.DebugFlags
