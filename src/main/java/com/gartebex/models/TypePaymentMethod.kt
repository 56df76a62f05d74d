/*
 * Models the payment methods a client can choose: cash, contractor, personal account, and four
 * card brands. Every concrete method extends the sealed class TypePaymentMethod and implements
 * PayInfo, so code can branch exhaustively on the type and still read shared fields such as kind,
 * icon, id and selection. Each class is @Parcelize, so all of its primary-constructor properties
 * are written to the parcel, including the mutable isSelectedForPay flag.
 */
package com.gartebex.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.gartebex.client.by7204.R
import kotlinx.parcelize.Parcelize
import payment.CardNames

/**
 * Because the class is sealed, a when over TypePaymentMethod can be exhaustive, and adding a
 * subclass forces those branches to be updated.
 */
sealed class TypePaymentMethod {

    /**
     * Extends Parcelable so any payment method can travel through a Bundle or Intent.
     */
    interface PayInfo : Parcelable {
        /**
         * By default this holds one of the companion constants. All four card classes share
         * CREDIT_CARD, so kind alone cannot tell Visa from Mir; use the type or cardName for that.
         */
        val kind: String
        /**
         * Nullable and defaulting to null in every class here, so there are three states: unknown,
         * enough, or not enough.
         */
        val enoughMoney: Boolean?
        @get:DrawableRes
        val iconMenuFromResource: Int
        /**
         * Both id and name default to null, so a method built with only defaults has no
         * identifier.
         */
        val id: String?
        val name: String?
        var isSelectedForPay: Boolean
    }

    /**
     * iconMenuFromResource is the menu icon, while iconFromResource is a separate selectable
     * variant.
     */
    @Parcelize
    class Cash(
            override val iconMenuFromResource: Int = R.drawable.ic_coins,
            val iconFromResource: Int = R.drawable.ic_coins_selectable,
            val textFromResource: Int = R.string.pay_preference_client_cash,
            override val kind: String = CASH,
            override val enoughMoney: Boolean? = null,
            override val id: String? = null, override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), PayInfo

    @Parcelize
    class Contractor(
            override val iconMenuFromResource: Int = R.drawable.ic_counteragent_white,
            val iconFromResource: Int = R.drawable.ic_counteragent_36dp_selectable,
            val textFromResource: Int = R.string.pay_preference_client_counteragent,
            override val kind: String = CONTRACTOR,
            override val enoughMoney: Boolean? = null, override val id: String? = null, override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), PayInfo

    /**
     * currencyCode has no default and must always be passed, whereas balance falls back to 0f.
     */
    @Parcelize
    class PersonalAccount(override val iconMenuFromResource: Int = R.drawable.ic_personal_account_white,
                               val iconFromResource: Int = R.drawable.ic_personal_account_36dp_selectable,
                               val textFromResource: Int = R.string.pay_preference_client_personal_account,
                               val dialogTextFromResource: Int = R.string.dialog_option_override_top_up_account,
                               val debtTextFromResourceDescription: Int = R.string.pay_preference_client_personal_account_debt_description,
                               val debtTextFromResource: Int = R.string.pay_preference_client_personal_account_debt,
                               val balance: Float = 0f,
                               val currencyCode: Int,
                               override val kind: String = PERSONAL_ACCOUNT,
                               override val enoughMoney: Boolean? = null,
                               override val id: String? = null,
                               override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), PayInfo

    /**
     * Declares no members of its own, and in this file only CreditCard extends it.
     */
    interface ReplenishmentMethod : PayInfo {}

    /**
     * Sealed, so its implementations stay within this module and package; here they are the four
     * card classes.
     */
    sealed interface CreditCard : ReplenishmentMethod {
        val iconFromResource: Int
        val cardName: String

        /**
         * Computed on every read rather than stored, so it is not written to the parcel.
         */
        val uiName: String
            get() = CardNames.uiNameOf(this)
    }

    /**
     * Every default, including cardName and kind, can be overridden through the constructor.
     */
    @Parcelize
    class Visa(
            @DrawableRes override val iconFromResource: Int = R.drawable.ic_visa_36dp,
            override val iconMenuFromResource: Int = R.drawable.ic_credit_card_white,
            override val cardName: String = "Visa",
            override val kind: String = CREDIT_CARD,
            override val enoughMoney: Boolean? = null,
            override val id: String? = null, override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), CreditCard

    @Parcelize
    class MasterCard(
            @DrawableRes override val iconFromResource: Int = R.drawable.ic_mastercard2_36dp,
            override val iconMenuFromResource: Int = R.drawable.ic_credit_card_white,
            override val cardName: String = "MasterCard",
            override val kind: String = CREDIT_CARD,
            override val enoughMoney: Boolean? = null,
            override val id: String? = null, override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), CreditCard

    @Parcelize
    class Maestro(
            @DrawableRes override val iconFromResource: Int = R.drawable.ic_maestro_36dp,
            override val iconMenuFromResource: Int = R.drawable.ic_credit_card_white,
            override val cardName: String = "Maestro",
            override val kind: String = CREDIT_CARD,
            override val enoughMoney: Boolean? = null,
            override val id: String? = null, override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), CreditCard

    @Parcelize
    class Mir(
            @DrawableRes override val iconFromResource: Int = R.drawable.ic_mir_36dp,
            override val iconMenuFromResource: Int = R.drawable.ic_credit_card_white,
            override val cardName: String = "Mir",
            override val kind: String = CREDIT_CARD,
            override val enoughMoney: Boolean? = null,
            override val id: String? = null, override val name: String? = null, override var isSelectedForPay: Boolean = false) : TypePaymentMethod(), CreditCard


    /**
     * These are the values kind takes by default. Renaming one changes what is parceled and what
     * any string comparison on kind matches.
     */
    companion object {
        const val PERSONAL_ACCOUNT = "personalAccount"
        const val CONTRACTOR = "contractor"
        const val CASH = "cash"
        const val CREDIT_CARD = "credit_card"
    }
}
