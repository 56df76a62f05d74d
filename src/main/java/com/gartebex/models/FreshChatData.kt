/*
 * Holds immutable values: appId, apiKey and domain are required, while fcmToken, phone and name
 * are nullable.
 */
package com.gartebex.models

class FreshChatData(
    val appId: String,
    val apiKey: String,
    val domain: String,
    val fcmToken: String?,         // nullable
    val phone: String?,
    val name: String?,
)
