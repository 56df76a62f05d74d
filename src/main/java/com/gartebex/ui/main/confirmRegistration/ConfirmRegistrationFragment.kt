/*
 * Runs the screen where the user confirms a registration by entering a code. onCreate copies the
 * screen data from the fragment arguments into the presenter, and onCreateView builds the view
 * binding by hand. onViewCreated then connects the pin view and two text views to
 * ConfirmRegistrationListener instances. The presenter drives the screen through the
 * ConfirmRegistrationView methods, which fill or toggle binding fields and can open a bottom-sheet
 * error dialog. The binding exists only between onCreateView and onDestroyView, so every method
 * that uses it with !! must run inside that span.
 */
package com.gartebex.ui.main.confirmRegistration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.hideKeyboard as hideKeyboardView
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.base.BaseFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.by7204.R
import com.gartebex.ui.customView.PinView
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import app.map.commands.NavigationClickListener
import confirmation.ConfirmErrorDismissListener
import confirmation.ConfirmRegistrationBinding
import confirmation.ConfirmRegistrationListener
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class ConfirmRegistrationFragment : BaseFragment(), ConfirmRegistrationView {
    @Inject
    @InjectPresenter
    lateinit var presenter: ConfirmRegistrationPresenter

    /**
     * Nullable so that the view hierarchy is not held after it has been destroyed.
     */
    private var viewBinding: ConfirmRegistrationBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_confirm_registration

    override fun showPhoneNumber(phoneNumber: String) {
        (viewBinding!!.tileSize as TextView).text = phoneNumber
    }

    /**
     * Clears the entered pin and forces a redraw and a relayout, so the old digits are gone before
     * the dialog opens; then it hides the keyboard.
     */
    override fun showErrorDialog(message: String, isGeoError: Boolean) {
        (viewBinding!!.converter as PinView).setText("")
        (viewBinding!!.converter as PinView).invalidate()
        (viewBinding!!.converter as PinView).requestLayout()
        hideKeyboard()
        val context = context
        // The fragment may already be detached. With no context no dialog can be built, so only
        // the pin reset and the keyboard hide take effect.
        if (context == null) {
            return
        }
        val dialog = BottomSheetDialog(context)
        val view = layoutInflater
            .inflate(R.layout.dialog_confirm_error, null)
        val dismissImageView = view.findViewById<View>(
            R.id.confirmErrorDialogDismissImageView)
        // The dismiss listener receives the dialog, the geo-error flag and this fragment as its
        // inputs.
        dismissImageView.setOnClick(
            ConfirmErrorDismissListener(dialog, isGeoError, this))
        val textView = view.findViewById<TextView>(R.id.confirmErrorDialogInfoTextView)
        textView.text = message
        dialog.setContentView(view)
        dialog.show()
    }

    /**
     * Uses the generic confirmation error text and treats it as a non-geo error.
     */
    override fun showDefaultError() {
        val errorText = getString(R.string.dialog_error_confirm_info)
        showErrorDialog(errorText, false)
    }

    override fun hideWaitCount() {
        (viewBinding!!.maxZoom as TextView).show()
    }

    override fun showRequestWaitCount() {
        (viewBinding!!.maxZoom as TextView).setInvisibleOrGone(true)
    }

    override fun showSmsButton() {
        (viewBinding!!.minZoom as TextView).setInvisibleOrGone(true)
    }

    override fun hideSmsButton() {
        (viewBinding!!.minZoom as TextView).show()
    }

    override fun showCallButton() {
        (viewBinding!!.executor as TextView).setInvisibleOrGone(true)
    }

    override fun hideCallButton() {
        (viewBinding!!.executor as TextView).show()
    }

    /**
     * Formats the count as 00:SS, adding a leading zero to single digits: 7 gives 00:07 and 42
     * gives 00:42. The result is inserted into the request_wait_info string.
     */
    override fun updateWaitCount(seconds: Int) {
        val waitText = if (seconds < 10) {
            getString(R.string.request_wait_info, "00:0$seconds")
        } else {
            getString(R.string.request_wait_info, "00:$seconds")
        }
        (viewBinding!!.maxZoom as TextView).text = waitText
    }

    /**
     * presenter.phoneNumber is lateinit and is read on the presenter's first view attach, so it
     * has to be set here first. If there are no arguments, no confirmationInfo or no phone number,
     * it stays unset.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            val confirmationInfo = bundle.getParcelable<ConfirmRegistrationScreenData?>("confirmationInfo")
            if (confirmationInfo != null) {
                presenter.screenData = confirmationInfo
                confirmationInfo.phoneNumber?.let { phone ->
                    presenter.phoneNumber = phone
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false, so the container only supplies layout params.
        val view = inflater.inflate(R.layout.fragment_confirm_registration, container, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.confirmRegistrationInfoTextView
        if (ViewBindings.findChildViewById<TextView>(view, R.id.confirmRegistrationInfoTextView) != null) {
            missingId = R.id.confirmRegistrationRequestCallTextView
            val callTextView = ViewBindings.findChildViewById<TextView>(view,
                R.id.confirmRegistrationRequestCallTextView)
            if (callTextView != null) {
                missingId = R.id.confirmRegistrationRequestSMSTextView
                val smsTextView = ViewBindings.findChildViewById<TextView>(view,
                    R.id.confirmRegistrationRequestSMSTextView)
                if (smsTextView != null) {
                    missingId = R.id.confirmRegistrationRequestWaitCountTextView
                    val waitCountTextView = ViewBindings.findChildViewById<TextView>(view,
                        R.id.confirmRegistrationRequestWaitCountTextView)
                    if (waitCountTextView != null) {
                        missingId = R.id.confirmRegistrationSMSCodePinview
                        val pinView = ViewBindings.findChildViewById<PinView>(view,
                            R.id.confirmRegistrationSMSCodePinview)
                        if (pinView != null) {
                            missingId = R.id.confirmRegistrationTargetPhoneTextView
                            val phoneTextView = ViewBindings.findChildViewById<TextView>(view,
                                R.id.confirmRegistrationTargetPhoneTextView)
                            if (phoneTextView != null) {
                                missingId = R.id.confirmRegistrationTitleTextView
                                if (ViewBindings.findChildViewById<TextView>(view,
                                        R.id.confirmRegistrationTitleTextView) != null) {
                                    // All six required views were found. The info and title text
                                    // views are only checked, not stored in the binding. The root
                                    // is cast to ConstraintLayout, so a layout with a different
                                    // root type fails here.
                                    val layout = view as ConstraintLayout
                                    viewBinding = ConfirmRegistrationBinding(layout, callTextView, smsTextView,
                                        waitCountTextView, pinView, phoneTextView)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup failed. missingId holds the ID assigned just before
        // that lookup, so a missing pin view, for example, reports
        // confirmRegistrationSMSCodePinview.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this point any view method that still uses viewBinding!! throws.
        viewBinding = null
    }

    /**
     * Runs on every start, so returning to the screen focuses the pin view again and reopens the
     * keyboard.
     */
    override fun onStart() {
        super.onStart()
        (viewBinding!!.converter as PinView).focusAndShowKeyboard()
    }

    /**
     * The same listener class serves three inputs and is told apart only by the integer it
     * receives: 0 for pin completion, and 1 and 2 for the two text view clicks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        // The back-arrow icon and a NavigationClickListener bound to this fragment are passed to
        // setupToolbar.
        setupToolbar(toolbar, R.drawable.ic_arrow_back, NavigationClickListener(this, 24))
        (viewBinding!!.converter as PinView)
            .completionListener = ConfirmRegistrationListener(this, 0)
        (viewBinding!!.minZoom as TextView).setOnClick(
            ConfirmRegistrationListener(this, 1))
        (viewBinding!!.executor as TextView).setOnClick(
            ConfirmRegistrationListener(this, 2))
    }

    /**
     * Copies the fragment's view into a local so it can be null-checked. Before onCreateView or
     * after onDestroyView nothing happens.
     */
    override fun hideKeyboard() {
        val view = view
        if (view != null) {
            view.hideKeyboardView()
        }
    }
}
