package com.gartebex.domain.usecases

/**
 * The app's version and its settings for this run: notifications, vibration, the one-screen order creation and the
 * language.
 */
interface AppSettingsUseCase {
    fun getAppVersion(): String
    fun initAppInfo()
    fun getSessionId(): String
    fun isNotificationsEnabled(): Boolean
    fun setNotificationsEnabled(enabled: Boolean)
    fun isVibrationEnabled(): Boolean
    fun setVibrationEnabled(enabled: Boolean)
    fun isOneScreenOrderCreation(): Boolean
    fun setOneScreenOrderCreation(enabled: Boolean)
    fun setLanguageAcronym(languageAcronym: String)
}
