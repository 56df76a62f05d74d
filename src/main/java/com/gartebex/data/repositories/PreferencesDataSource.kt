package com.gartebex.data.repositories

/**
 * The stored registration: the id, key and phone that the server confirmed.
 */
interface PreferencesDataSource {
    fun setRegIdClient(id: Long)
    fun setRegKeyClient(key: String)
    fun setRegPhoneClient(phone: String)
}
