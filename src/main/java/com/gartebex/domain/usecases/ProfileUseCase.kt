/*
 * Declares the client's profile: phone, name, email and avatar, verification and completeness
 * checks, and Completable calls to update, clear the session or delete the account.
 */
package com.gartebex.domain.usecases

import android.net.Uri

import com.gartebex.models.ui.ClientInfo

import io.reactivex.rxjava3.core.Completable as b

interface ProfileUseCase {
    fun getPhone(): String?
    fun setPhone(value: String?)
    fun getName(): String?
    fun setName(value: String?)
    fun isVerified(): Boolean
    fun getClientInfo(): ClientInfo
    fun setEmail(value: String?)
    fun setAvatar(uri: Uri)
    fun updateProfile(): b
    fun clearSession(): b
    fun deleteAccount(): b
    fun isProfileComplete(): Boolean
}
