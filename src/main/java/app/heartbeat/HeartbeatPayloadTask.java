/*
 * Runs one of two heartbeat jobs, chosen by an int mode. Mode 0 drains every stored heartbeat and
 * returns it as a gzip-compressed, base64-encoded JSON string. Any other mode records one
 * heartbeat with the current time and the published user-agent string, and returns null. Both
 * paths lock the controller object, so a drain and an add on the same controller never interleave.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatPayloadTask implements Callable
{
    /**
     * Mode selector read by call: 0 builds the payload, and every other value stores a heartbeat.
     */
    public final int buildPayload;
    public final com.google.firebase.heartbeatinfo.a_2 controller;

    public HeartbeatPayloadTask(com.google.firebase.heartbeatinfo.a_2 c, int n) {
        this.buildPayload = n;
        this.controller = c;
    }

    private final Object buildHeartbeatPayload() throws IOException, JSONException {
        synchronized (this.controller) {
            final HeartbeatStorage storage = (HeartbeatStorage)this.controller.a.get();
            final ArrayList heartbeats = storage.getAllHeartbeats();
            // The storage is cleared right after reading, still under the lock, so entries placed
            // in this payload are not returned by a later drain.
            storage.clearHeartbeats();
            final JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < heartbeats.size(); ++i) {
                final HeartbeatEntry heartbeatEntry = (HeartbeatEntry)heartbeats.get(i);
                final JSONObject jsonObject = new JSONObject();
                jsonObject.put("agent", (Object)heartbeatEntry.userAgent);
                jsonObject.put("dates", (Object)new JSONArray(heartbeatEntry.dates));
                jsonArray.put((Object)jsonObject);
            }
            // For one entry with agent A and dates d1, d2 the text is
            // {"heartbeats":[{"agent":"A","dates":[d1,d2]}],"version":"2"}; empty storage still
            // yields an empty heartbeats array.
            final JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("heartbeats", (Object)jsonArray);
            jsonObject2.put("version", (Object)"2");
            final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            // Base64 flags 11 = URL_SAFE | NO_WRAP | NO_PADDING
            try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteStream, 11)) {
                // Gzip writes into the base64 stream. Closing gzip first flushes its trailer
                // before base64 emits its last characters, so the buffer is complete only after
                // both blocks end.
                try (GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                    gzipOutputStream.write(jsonObject2.toString().getBytes("UTF-8"));
                }
            }
            return byteStream.toString("UTF-8");
        }
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.buildPayload) {
            default: {
                synchronized (this.controller) {
                    ((HeartbeatStorage)this.controller.a.get()).addHeartbeat(System.currentTimeMillis(), ((UserAgentPublisher)this.controller.c.get()).a());
                    return null;
                }
            }
            case 0: {
                return this.buildHeartbeatPayload();
            }
        }
    }
}
