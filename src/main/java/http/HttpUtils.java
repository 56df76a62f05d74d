package http;

import java.util.TimeZone;

/** HTTP dates are written in GMT. */
public final class HttpUtils {
    /**
     * This is one shared instance, and TimeZone is mutable, so a caller changing it changes it for
     * every user.
     */
    public static final TimeZone TIME_ZONE = TimeZone.getTimeZone("GMT");

    private HttpUtils() {
    }
}
