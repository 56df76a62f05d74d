/*
 * Runs the promo code screen. PromoCodePresenter reports each result through the PromoCodeView
 * methods, and each method opens a dialog. There is one field per kind of dialog, so a new dialog
 * of a kind dismisses the previous one, and onDestroyView dismisses all of them. The binding is
 * created in onCreateView and set to null in onDestroyView. onViewCreated and clearInput read it
 * with !!, so they may only run between those two calls.
 */
package com.gartebex.ui.main.promoCode

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.delegates.TaggedDelegate
import com.google.firebase.messaging.v_2
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import mainui.DefaultDialogBuilder
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.hideKeyboard
import app.ui.animation.setOnClick
import app.ui.animation.show
import moxy.presenter.InjectPresenter
import app.base.BaseFragment
import ui.promocode.AlphanumericInputFilter as PromoCodeInputFilter
import ui.promocode.PromoCodeLambda
import java.math.BigDecimal
import javax.inject.Inject

class PromoCodeFragment : BaseFragment(), PromoCodeView {

    /**
     * Names the same layout that onCreateView inflates by hand.
     */
    override fun getLayoutId(): Int = R.layout.fragment_promo_code

    /**
     * The same field is named by the presenter binder, which lets Moxy attach this view to it.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PromoCodePresenter

    /**
     * Holds a value only between onCreateView and onDestroyView. Every !! read outside that window
     * throws a NullPointerException.
     */
    var binding: v_2? = null
    /**
     * Each of the three fields keeps the last dialog of its kind. That dialog can then be
     * dismissed before a replacement opens, or when the view is destroyed.
     */
    var invalidPromoDialog: TaggedDelegate? = null
    var errorDialog: TaggedDelegate? = null
    var bonusDialog: TaggedDelegate? = null

    /**
     * Called from the OK or No buttons of the dialogs. It leaves the screen ready for another code
     * by emptying the field and making the button clickable again with its gradient background.
     */
    fun clearInput() {
        (binding!!.e_3 as EditText).text.clear()
        (binding!!.d as Button).run {
            isClickable = true
            setBackgroundResource(R.drawable.bg_gradient_button)
        }
    }

    /**
     * Shown after a code succeeds for a client outside the bonus program; Yes leads on to order
     * creation with the program's registration (the presenter's navigator) on top.
     */
    override fun showRegistrationBonusDialog(value: BigDecimal) {
        val context = context ?: return
        // The dismiss listener runs however the dialog closes: Yes, No or cancel. Only Yes sets
        // this flag, so navigation happens only after a Yes, once the dialog is gone. Each call
        // captures its own flag, so dismissing an older dialog navigates only if its own Yes was
        // pressed.
        var promoToOrderFlag = false

        // Closes any bonus dialog still open, whether it came from this method or from
        // showBonusesDialog, because both use the same field.
        bonusDialog?.dismissDialog()

        val localDialog = DefaultDialogBuilder(context).run {
            title = getString(R.string.success_promo)
            message = getString(R.string.promo_bonus_amount_to_registration,
                value.formatAmountWithoutZeros())
            yesText = getString(R.string.promo_to_order)
            noText = getString(R.string.promo_to_registration)
            layoutResId = R.layout.view_bonuses_balance
            onYes = {
                promoToOrderFlag = true
            }
            // No only clears the input. The flag stays false, so the user stays on this screen.
            onNo = {
                this@PromoCodeFragment.clearInput()
            }
            build()
        }
        //если завершение работы диалога не через отмену, а щелчком по ОК
        (localDialog.target as AlertDialog).setOnDismissListener {
            if (promoToOrderFlag) {
                presenter.navigateToOrderCreation()
            }
        }
        localDialog.showDialog()
        // Stored after showing, so the next bonus call or onDestroyView can dismiss it.
        bonusDialog = localDialog
    }

    /**
     * Shows nothing when the fragment is detached. OK clears the rejected code, and any way of
     * closing the dialog hides the keyboard.
     */
    override fun showInvalidPromoCode() {
        context?.let { context ->
            invalidPromoDialog?.dismissDialog()

            invalidPromoDialog = DefaultDialogBuilder(context).run {
                message = getString(R.string.invalid_promo_code)
                yesText = getString(R.string.ok)
                onYes = {
                    this@PromoCodeFragment.clearInput()
                }
                build()
            }
            (invalidPromoDialog!!.target as AlertDialog).setOnDismissListener {
                hideKeyboard()
            }
            invalidPromoDialog?.showDialog()
        }
    }

    /**
     * Does nothing once the view is gone, because view is then null.
     */
    override fun hideKeyboard() {
        view?.hideKeyboard()
    }

    /**
     * Shows the presenter's message as it is. It follows the same pattern as showInvalidPromoCode:
     * OK clears the input and every close hides the keyboard.
     */
    override fun showError(message: String) {
        context?.let { context ->
            errorDialog?.dismissDialog()
            errorDialog = DefaultDialogBuilder(context).run {
                this.message = message
                yesText = getString(R.string.ok)
                onYes = {
                    this@PromoCodeFragment.clearInput()
                }
                build()
            }
            (errorDialog!!.target as AlertDialog).setOnDismissListener {
                hideKeyboard()
            }
            errorDialog?.showDialog()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.fragment_promo_code, container, false)
        // Binds the layout by hand; the id of the first missing view is reported
        var missingId = R.id.fragmentPromoCodeEnterPromoButton
        val button = ViewBindings.findChildViewById<Button>(view, R.id.fragmentPromoCodeEnterPromoButton)
        if (button != null) {
            missingId = R.id.fragmentPromoCodeEnterPromoEditText
            val editText = ViewBindings.findChildViewById<EditText>(view, R.id.fragmentPromoCodeEnterPromoEditText)
            if (editText != null) {
                missingId = R.id.fragmentPromoCodeEnterPromoTextView
                // Only the presence of this text view is checked; it is not stored in the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.fragmentPromoCodeEnterPromoTextView) != null) {
                    missingId = R.id.view_toolbar
                    val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                    if (toolbarView != null) {
                        val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                        // The cast assumes the root of the layout is a ConstraintLayout.
                        val layout = view as ConstraintLayout
                        binding = v_2(layout, button, editText, toolbarBinding, 13)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Reached when any required view is absent. The exception names the resource that was
        // checked last.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The dialogs are dismissed before the binding is cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        invalidPromoDialog?.dismissDialog()
        errorDialog?.dismissDialog()
        bonusDialog?.dismissDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.d as Button).setOnClick {
            PromoCodeLambda(this, 0).invoke(it)
        }
        setupToolbar(
            (binding!!.b_3 as ViewToolbarBinding).toolbar as Toolbar,
            R.drawable.ic_arrow_back_white_24dp
        ) {
            // The back arrow does the same as the system back button.
            activity?.onBackPressed()
        }
        val title = (binding!!.b_3 as ViewToolbarBinding).title as TextView
        // The title view is made visible before its text is set.
        title.show()
        title.setText(R.string.activate_promo)
        (binding!!.e_3 as EditText).filters =
            arrayOf<InputFilter>(PromoCodeInputFilter())
    }

    /**
     * Same flow as the registration dialog, for a client in the program: Yes adds order creation,
     * then the program's screen, on top of the current screen.
     */
    override fun showBonusesDialog(value: BigDecimal) {
        // Returns quietly if the fragment is no longer attached to a context.
        val context = context ?: return

        var promoToOrderFlag = false

        bonusDialog?.dismissDialog()

        val localDialog = DefaultDialogBuilder(context).run {
            title = getString(R.string.success_promo)
            message = getString(R.string.promo_bonus_amount, value.formatAmountWithoutZeros())
            yesText = getString(R.string.promo_to_order)
            noText = getString(R.string.promo_to_bonuses)
            layoutResId = R.layout.view_bonuses_balance
            onYes = {
                promoToOrderFlag = true
            }
            onNo = {
                this@PromoCodeFragment.clearInput()
            }
            build()
        }
        (localDialog.target as AlertDialog).setOnDismissListener {
            if (promoToOrderFlag) {
                // The presenter opens order creation only after a Yes. Closing with No or cancel
                // leaves the user here.
                presenter.navigateToOrderCreation()
            }
        }
        localDialog.showDialog()
        bonusDialog = localDialog
    }
}
