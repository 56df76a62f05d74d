/*
 * Routes one UI event for BonusesRegistrationFragment, chosen by the kind fixed at construction.
 * Kind 0 takes the referral code text and resizes its field. Kind 1 takes a clicked View and
 * submits the typed code to the fragment's presenter. Every other kind opens the QR scanner or
 * asks for camera permission. Each branch casts the argument to the type it expects, so the wrong
 * type throws ClassCastException.
 */
package app.bonuses

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.EditText
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.ui.animation.hideKeyboard
import com.gartebex.ui.main.bonuses.registration.BonusesRegistrationFragment
import com.gartebex.ui.scanQrCode.ScanQrCodeActivity
import kotlin.Unit as VoidResult

class BonusesRegistrationHandler(
    val fragment: BonusesRegistrationFragment,
    private val kind: Int,
) : Function1<Any, VoidResult> {

    override fun invoke(value: Any): VoidResult {
        when (kind) {
            0 -> {
                value as String
                when (value.isEmpty()) {
                    // An empty field shows text at 14sp and any typed text at 24sp; binding!!
                    // throws if the fragment's binding is null.
                    true -> fragment.binding!!.bonusesRegistrationReferralCodeEditText.textSize = 14f
                    false -> fragment.binding!!.bonusesRegistrationReferralCodeEditText.textSize = 24f
                }
            }
            1 -> {
                value as View
                value.hideKeyboard()
                fragment.presenter.run {
                    // The code is read from the field at click time, not taken from the text
                    // events that kind 0 handles.
                    val referralCodeText = fragment.binding!!.bonusesRegistrationReferralCodeEditText.text.toString()
                    registrationLoyaltyProgram(referralCodeText)
                }
            }
            else -> {
                value as View
                // Nothing happens when the fragment is not attached to an activity.
                fragment.activity?.run {
                    when (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.CAMERA
                    )) {
                        PackageManager.PERMISSION_GRANTED -> {
                            val intent = Intent(this, ScanQrCodeActivity::class.java)
                            // When permission is granted, the scanner result comes back to the
                            // fragment under request code 1004. Otherwise the permission request
                            // goes out under code 6, and no scan starts in this call.
                            fragment.startActivityForResult(intent, 1004)
                        }
                        else -> ActivityCompat
                            .requestPermissions(
                                fragment.requireActivity(), arrayOf(Manifest.permission.CAMERA),
                                6
                            )
                    }
                }
            }
        }
        return VoidResult
    }
}
