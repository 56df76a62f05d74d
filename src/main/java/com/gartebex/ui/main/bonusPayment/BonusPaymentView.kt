/*
 * Empty BonusPaymentView interface with no methods and no MvpView supertype.
 */
package com.gartebex.ui.main.bonusPayment

interface BonusPaymentView {

}
