/*
 * Runs the screen where the user enters a referral code, typed or filled from a QR scan. The
 * screen inflates through view binding, wires the toolbar's back navigation and attaches
 * BonusesRegistrationHandler instances to the text field, the button and the QR image. A
 * successful scan result is written into the text field. It also carries out the presenter's
 * error-dialog and keyboard commands.
 */
package com.gartebex.ui.main.bonuses.registration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import app.bonuses.BonusesRegistrationHandler
import app.ui.callbacks.InputWatcher
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentBonusesRegistrationBinding
import app.map.commands.NavigationClickListener
import app.ui.animation.hideKeyboard
import app.ui.animation.setOnClick
import javax.inject.Inject
import mainui.DefaultDialogBuilder
import moxy.presenter.InjectPresenter

class BonusesRegistrationFragment : BaseFragment(), BonusesRegistrationView {

    @Inject
    @InjectPresenter
    lateinit var presenter: BonusesRegistrationPresenter

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! access here
     * assumes it is read inside that window.
     */
    var binding: FragmentBonusesRegistrationBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_bonuses_registration

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBonusesRegistrationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout must contain R.id.toolbar, because the !! gives no fallback.
        view.findViewById<Toolbar>(R.id.toolbar)!!.let {
            setupToolbar(it, R.drawable.ic_arrow_back_white_24dp, NavigationClickListener(this, 14))
        }
        binding!!.bonusesRegistrationReferralCodeEditText.requestFocus()
        // Each handler wraps this fragment with its own selector value (0, 1 or 2), so one handler
        // class serves the text watcher, the button and the QR image.
        binding!!.bonusesRegistrationReferralCodeEditText.addTextChangedListener(InputWatcher(BonusesRegistrationHandler(this, 0), 1))
        binding!!.bonusesRegistrationButtonTextView.setOnClick(BonusesRegistrationHandler(this, 1))
        binding!!.bonusesRegistrationQrCodeImageView.setOnClick(BonusesRegistrationHandler(this, 2))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the QR code scan for the referral code
        if (requestCode == 1004) {
            // A result with another request code is ignored. An OK result without a "qrCode" extra
            // leaves the field as it is. Any other result code shows the toast.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.hasExtra("qrCode")) binding!!.bonusesRegistrationReferralCodeEditText.setText(data.getStringExtra("qrCode"))
            } else {
                Toast.makeText(context, R.string.profile_return_result_uri_error_message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /** A join that the server refused (such as an unknown referral code), in its words. */
    override fun showError(message: String) {
        // When the fragment has no context, the function returns and no dialog is built.
        DefaultDialogBuilder(context ?: return).run { this.message = message; yesText = getString(R.string.ok); build() }.showDialog()
    }

    override fun hideKeyboard() {
        // With no view present, the keyboard is not touched.
        view?.let { it.hideKeyboard() }
    }
}
