package com.gartebex.domain.usecases

import j8.b

/**
 * The token is returned as a stream, while the notification flag is read and set synchronously.
 */
interface FirebaseUseCase {
    fun getToken(): b
    fun setNotificationsEnabled(value: Boolean)
    fun isNotificationsEnabled(): Boolean
}
