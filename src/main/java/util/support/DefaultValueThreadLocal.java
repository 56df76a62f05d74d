package util.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

/**
 * Each thread gets its own value, so the non-thread-safe objects created here are never shared
 * between threads.
 */
public final class DefaultValueThreadLocal extends ThreadLocal {
    public final int kind;

    public DefaultValueThreadLocal(int deploymentSetId) {
        this.kind = deploymentSetId;
    }

    @Override
    public final Object initialValue() {
        // The kind passed to the constructor chooses the value: 0 a zero long, 1 a builder, 2 a
        // date format, 3 false, otherwise a Random.
        switch (this.kind) {
            case 0:
                return 0L;
            case 1:
                return new StringBuilder("Picasso-");
            case 2:
                DateFormat cal = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields instead of rolling them over into the
                // next day or month.
                cal.setLenient(false);
                cal.setTimeZone(http.HttpUtils.TIME_ZONE);
                return cal;
            case 3:
                return Boolean.FALSE;
            default:
                return new Random();
        }
    }
}
