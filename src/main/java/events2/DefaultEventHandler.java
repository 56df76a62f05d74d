/*
 * Stateless EventHandler exposed through one shared INSTANCE.
 */
package events2;

import com.google.firebase.events.EventHandler;

public final class DefaultEventHandler implements EventHandler {
    public static final DefaultEventHandler INSTANCE = new DefaultEventHandler();
}
