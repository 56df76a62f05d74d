package app.order2

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.InputFilter
import app.ui.callbacks.InputWatcher
import com.gartebex.client.by7204.databinding.FragmentBonusPaymentBinding
import com.gartebex.models.ui.BonusesCapabilities
import com.gartebex.ui.main.bonusPayment.BonusPaymentView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.math.BigDecimal
import javax.inject.Inject
import logging.Logger

/**
 * The sheet where the rider chooses how much of the bonus balance pays for the order, then
 * creates it: the amount within the loyalty program's capabilities (min/max, or fixed options
 * stepped with minus and plus).
 */
class BonusPaymentFragment : BottomSheetDialogFragment(), BonusPaymentView, HasAndroidInjector {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var presenter: BonusesPresenter

    lateinit var binding: FragmentBonusPaymentBinding

    /**
     * Closes the sheet once it is dragged down out of sight.
     */
    val sheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) dismiss()
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        presenter.view = this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(BottomSheetShowListener(it, this, 0)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBonusPaymentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            amountInput.filters = arrayOf<InputFilter>(AmountInputFilter(this@BonusPaymentFragment))
            amountInput.addTextChangedListener(InputWatcher(OrderClickHandler(this@BonusPaymentFragment, 6), 1))
            minAmountButton.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 0).invoke(it) }
            minusBonusButton.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 1).invoke(it) }
            plusBonusButton.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 2).invoke(it) }
            maxAmountButton.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 3).invoke(it) }
            confirmButton.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 5).invoke(it) }
            clearAmountButton.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 7).invoke(it) }
            amountInput.setOnClickListener { OrderClickHandler(this@BonusPaymentFragment, 8).invoke(it) }
        }
        // The bonus capabilities of the chosen tariff set the bounds before anything is chosen.
        presenter.counter.add(
            presenter.loyaltyProgram.getLoyaltyProgram()!!
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    presenter.capabilities = it as BonusesCapabilities
                    binding.balanceText.text = presenter.capabilities.balance.toPlainString()
                    presenter.refreshState()
                }, { Logger.error(it) })
        )
    }

    override fun onDetach() {
        super.onDetach()
        if (presenter.view === this) presenter.view = null
    }

    fun setMinusBonusVisible(visible: Boolean) {
        binding.minusBonusButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setPlusBonusVisible(visible: Boolean) {
        binding.plusBonusButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Puts the amount to pay with bonuses into the amount field; zero leaves it empty.
     */
    fun showBalanceForPay(amount: BigDecimal) {
        binding.amountInput.text.clear()
        if (amount.signum() != 0) binding.amountInput.setText(amount.stripTrailingZeros().toPlainString())
    }
}
