package com.gartebex.domain.usecases

import io.reactivex.rxjava3.core.Completable as b
import io.reactivex.rxjava3.core.Single as m_2

/**
 * Registration flow: send the code, verify it, then register.
 */
interface UserRegistrationUseCase {
    fun getCountries(): m_2<*>
    /**
     * Submits the phone number with the referral code kept from a link (null when none); the
     * server sends the confirmation code.
     */
    fun verifyCode(
        phoneNumber: String,
        code: String?
    ): m_2<*>

    fun sendCode(param: String): b
    fun getVerificationCode(): String?

    /**
     * Registers the phone with a token.
     */
    fun registerUser(
        token: String,
        phone: String
    ): b

    fun saveCountry(code: String)
    fun setLanguage(value: String)
    fun requestLogin(phone: String): b
    fun setRegistrationPhone(value: String)
    fun clearRegistration()
}
