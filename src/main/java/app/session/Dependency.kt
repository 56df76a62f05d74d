/*
 * Pairs a SessionMutex with an optional j_2 subscriber that starts as null.
 */
package app.session

import com.google.firebase.crashlytics.internal.common.j_2
import mutex.SessionMutex

data class Dependency(
    val mutex: SessionMutex,
    var subscriber: j_2? = null
)
