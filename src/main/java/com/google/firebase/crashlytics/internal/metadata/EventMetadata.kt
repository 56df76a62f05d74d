/*
 * Holds a session id, a timestamp and a map of extra custom keys. Equality and hashing use all
 * three fields, so two instances with the same contents compare equal and hash alike.
 */
package com.google.firebase.crashlytics.internal.metadata

internal class EventMetadata(
    sessionId: String,
    additionalCustomKeys: Map<String, String>,
    timestamp: Long,
) {
    val sessionId: String
    val timestamp: Long
    val additionalCustomKeys: Map<String, String>

    init {
        this.sessionId = sessionId
        this.timestamp = timestamp
        this.additionalCustomKeys = additionalCustomKeys
    }

    /**
     * Computes ((sessionId hash × 31) + timestamp hash) × 31 + keys hash, matching the three
     * fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = result * 31 + timestamp.hashCode()
        return additionalCustomKeys.hashCode() + result * 31
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EventMetadata) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        if (timestamp != other.timestamp) {
            return false
        }
        // Map equality compares entries, not insertion order, so two maps with the same pairs
        // built in different orders are equal.
        if (additionalCustomKeys != other.additionalCustomKeys) {
            return false
        }
        return true
    }

    override fun toString(): String =
        "EventMetadata(sessionId=$sessionId, timestamp=$timestamp, additionalCustomKeys=$additionalCustomKeys)"
}
