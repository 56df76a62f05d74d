/*
 * Holds a Long and a String title in final fields; the constructor takes the Long first.
 */
package events;

public final class OrderEvent {

    public final String title;

    public final Long createdAt;

    public OrderEvent(Long createdAt, String title) {
        this.createdAt = createdAt;
        this.title = title;
    }
}
