/*
 * Holds a session id; as a data class, it is compared and hashed by that id.
 */
package app.session

data class SessionDetails(
    val sessionId: String
)
