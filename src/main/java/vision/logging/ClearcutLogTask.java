package vision.logging;

import com.google.android.gms.internal.vision.f0;
import com.google.android.gms.vision.clearcut.DynamiteClearcutLogger;

/**
 * Defers one log call so it can be run on another thread.
 */
public final class ClearcutLogTask implements Runnable {
    public final DynamiteClearcutLogger logger;
    public final int eventCode;
    public final f0 event;

    public ClearcutLogTask(DynamiteClearcutLogger logger, int eventCode, f0 event) {
        this.logger = logger;
        this.eventCode = eventCode;
        this.event = event;
    }

    @Override
    public final void run() {
        // The event code and event are stored at construction, so the task logs exactly those
        // values when it runs.
        DynamiteClearcutLogger.zza(logger).zza(eventCode, event);
    }
}
