/*
 * Holds a Long and a String label in final fields; the constructor takes the Long first.
 */
package events;

public final class IdTextPair {

    public final String label;

    public final Long timestampMillis;

    public IdTextPair(Long timestampMillis, String label) {
        this.timestampMillis = timestampMillis;
        this.label = label;
    }
}
