package android.support.v4.media;

/**
 * The shrinker's shared string helpers, filed under this package and shortened name: each builds
 * one message from its parts.
 */
public final class a_2 {
    private a_2() {
    }

    /** Appends the value and the suffix to the builder and returns the whole text. */
    public static String q(StringBuilder builder, String value, String suffix) {
        // The caller's builder is itself changed, so a caller that reuses it sees the appended
        // text.
        return builder.append(value).append(suffix).toString();
    }

    /** The prefix followed by the value. */
    public static String C(String prefix, String value) {
        return prefix + value;
    }

    /** The prefix followed by the number. */
    public static String f(int value, String prefix) {
        // The number is written in decimal after the prefix, so f(3, "n=") gives "n=3".
        return prefix + value;
    }
}
