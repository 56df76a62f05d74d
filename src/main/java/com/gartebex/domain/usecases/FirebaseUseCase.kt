/*
 * Declares push messaging: a Completable token request, a notification switch, and the last
 * message and waypoint.
 */
package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Completable as b

interface FirebaseUseCase {
    fun getToken(): b
    fun setNotificationsEnabled(value: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun setLastMessage(body: String?)
    fun setLastWaypoint(waypoint: String?)
}
