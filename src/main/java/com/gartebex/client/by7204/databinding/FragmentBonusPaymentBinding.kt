package com.gartebex.client.by7204.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R

/**
 * Binding of the bonus payment sheet (fragment_bonus_payment): the balance, the amount to pay
 * with bonuses and its min, minus, clear, plus and max controls, and the confirm button.
 */
class FragmentBonusPaymentBinding(
    private val rootView: View,
    val balanceText: TextView,
    val minAmountButton: TextView,
    val minusBonusButton: TextView,
    val amountInput: EditText,
    val clearAmountButton: TextView,
    val plusBonusButton: TextView,
    val maxAmountButton: TextView,
    val confirmButton: Button
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Passes attachToParent straight to the inflater. When it is true the inflater returns
         * parent, so the held root and the lookups start at parent rather than the layout's root.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentBonusPaymentBinding =
            bind(inflater.inflate(R.layout.fragment_bonus_payment, parent, attachToParent))

        @JvmStatic
        fun bind(rootView: View): FragmentBonusPaymentBinding {
            // Throws with the resource name of the id not found.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // Each find takes its type from the constructor parameter it fills, so the order must
            // match the constructor. The first missing id in this order is the one reported.
            return FragmentBonusPaymentBinding(
                rootView,
                find(R.id.balanceText),
                find(R.id.minAmountButton),
                find(R.id.minusBonusButton),
                find(R.id.amountInput),
                find(R.id.clearAmountButton),
                find(R.id.plusBonusButton),
                find(R.id.maxAmountButton),
                find(R.id.confirmButton)
            )
        }
    }
}
