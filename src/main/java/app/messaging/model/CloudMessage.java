/*
 * Immutable record of one cloud message's metadata and content. Every field is set once by the
 * constructor and never changed. The enum fields use the proto-numbered types in this package.
 */
package app.messaging.model;

public final class CloudMessage {
    public final long timestamp;
    public final String sender;
    public final String id;
    public final MessageType type;
    public final OsType os;
    public final String title;
    public final String body;
    public final int priority;
    public final int ttl;
    public final String topic;
    public final MessageEventType event;
    public final String collapseKey;
    public final String payload;

    public final static int DEFAULT_VALUE = 0;

    // Touches the default enum values when the class is loaded
    static {
        // Each local is discarded. Only the side effect of initializing MessageType, OsType and
        // MessageEventType remains.
        MessageType defaultMessageType = MessageType.UNKNOWN;
        OsType defaultOsType = OsType.UNKNOWN_OS;
        MessageEventType defaultMessageEvent = MessageEventType.UNKNOWN_EVENT;
    }

    /**
     * The constructor does no checking. Null strings or enums are stored as given, and priority
     * and ttl accept any int, including negative values.
     */
    public CloudMessage(
            final long timestamp,
            final String sender,
            final String id,
            final MessageType type,
            final OsType os,
            final String title,
            final String body,
            final int priority,
            final int ttl,
            final String topic,
            final MessageEventType event,
            final String collapseKey,
            final String payload
    ) {
        this.timestamp = timestamp;
        this.sender = sender;
        this.id = id;
        this.type = type;
        this.os = os;
        this.title = title;
        this.body = body;
        this.priority = priority;
        this.ttl = ttl;
        this.topic = topic;
        this.event = event;
        this.collapseKey = collapseKey;
        this.payload = payload;
    }
}
