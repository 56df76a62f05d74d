/*
 * Builds the QR code generation screen and passes an optional referral code as the string argument
 * "referralCode".
 */
package com.gartebex.ui.navigation

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.gartebex.ui.main.bonuses.qrCodeGenerate.QrCodeGenerateFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

class QrCodeGenerateScreen(private val referralCode:String?= null) : SupportAppScreen() {
    override fun getFragment(): Fragment {
        return QrCodeGenerateFragment().apply {
            // Without a referral code, no Bundle is attached and the fragment's arguments stay
            // null.
            referralCode?.let {
                this.arguments = Bundle().apply {
                     this.putString("referralCode",referralCode)
                }
            }
        }
    }
}
