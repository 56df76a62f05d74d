/*
 * Declares an empty interface; implementing it adds no methods or obligations.
 */
package com.dalritia.binaryprefs.event;

public interface EventBridge {
}
