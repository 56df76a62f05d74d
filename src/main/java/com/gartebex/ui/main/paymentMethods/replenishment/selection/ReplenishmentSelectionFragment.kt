/*
 * Shows the balance and replenishment methods and highlights the method passed in, with listeners
 * for the pay button, list taps and the success dialog. The fragment stores the method from its
 * arguments in the presenter. The presenter then loads the data and calls back through the view
 * interface. `binding` exists only between `onCreateView` and `onDestroyView`, and
 * `paymentRecyclerView` only after `onViewCreated`.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.map.commands.NavigationClickListener
import app.payment.ReplenishmentDeferredAction
import app.payment.PaymentMethodAdapter as ReplenishmentSelectionAdapter
import app.payment.ReplenishmentSelectionAction
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.show
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.FragmentReplenishmentSelectionBinding
import com.gartebex.models.TypePaymentMethod
import javax.inject.Inject
import mainui.DefaultDialogBuilder
import app.delegates.TaggedDelegate
import androidx.appcompat.app.AlertDialog
import moxy.presenter.InjectPresenter

class ReplenishmentSelectionFragment :
    BaseFragment(),
    ReplenishmentSelectionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReplenishmentSelectionPresenter

    private lateinit var paymentRecyclerView: RecyclerView

    private var binding: FragmentReplenishmentSelectionBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_replenishment_selection

    //переопределяем метод для передачи выбраного метода пополнения
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is present, it goes into the presenter. When the loaded list arrives,
        // the presenter compares each item with it to decide which row to highlight. If the
        // argument is absent, `selectedMethod` keeps its old value, and with null no row is
        // highlighted.
        arguments?.getParcelable<TypePaymentMethod.CreditCard>("replenishmentMethod")?.let {
            presenter.selectedMethod = it
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without attaching to `container`, since the fragment system adds
        // the returned root itself.
        binding = FragmentReplenishmentSelectionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped with the view. Every later `binding!!` in this class assumes a
        // call between `onCreateView` and `onDestroyView`.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding!!.viewToolbar.toolbar,
            R.drawable.ic_arrow_back,
            NavigationClickListener(this, 28)
        )
        // This is cached here because the `showPaymentMethods` and `setSelectedPosition` callbacks
        // use this field rather than the binding.
        paymentRecyclerView = binding!!.replenishmentSelectionRecyclerView
        // The same listener class with different numbers handles this button, list taps and the
        // dialog's positive button.
        binding!!.replenishmentSelectionGoToPayTextView.setOnClick(
            ReplenishmentSelectionAction(this, 0)
        )
    }

    override fun showBalance(balance: Float) {
        // `Float` is turned into text by string templating before the ruble sign is added, so a
        // balance of 150.5 shows as "150.5₽".
        binding!!.replenishmentSelectionBalanceTextView.text = "$balance₽"
    }

    override fun showPaymentMethods(paymentMethodList: ArrayList<TypePaymentMethod.PayInfo>) {
        // A fresh adapter replaces any earlier one on each call, so any selection held by the old
        // adapter is gone until `setSelectedPosition` runs again.
        paymentRecyclerView.adapter = ReplenishmentSelectionAdapter(
            paymentMethodList,
            ReplenishmentSelectionAction(
                this,
                2
            ),
            ReplenishmentDeferredAction(
                this,
                0
            )
        )
    }

    override fun showGoToPayButton() {
        binding!!.replenishmentSelectionGoToPayTextView.show()
    }

    override fun hideGoToPayButton() {
        binding!!.replenishmentSelectionGoToPayTextView.setInvisibleOrGone(true)
    }

    override fun setSelectedPosition(position: Int) {
        // This needs the adapter set by `showPaymentMethods`, which the presenter always calls
        // just before this.
        val payAdapter = paymentRecyclerView.adapter as ReplenishmentSelectionAdapter

        val prePosition = payAdapter.selectedPosition
        payAdapter.selectedPosition = position
        // Both the old and the new row are rebound so that only one stays highlighted. For
        // example, moving from 1 to 3 refreshes rows 1 and 3.
        payAdapter.notifyItemChanged(prePosition)
        payAdapter.notifyItemChanged(position)
    }

    override fun showSuccessDialog() {
        val dialogBuilder = DefaultDialogBuilder(requireContext())
        dialogBuilder.title = getString(R.string.successful_debt_pay_dialog_title)
        dialogBuilder.message = getString(R.string.successful_debt_pay)
        dialogBuilder.positiveText = getString(R.string.successful_debt_pay_dialog_ok_text)
        // The listener receives the shown `AlertDialog` when the positive button is pressed.
        dialogBuilder.positiveListener = ReplenishmentSelectionAction(
            this,
            1
        )
        dialogBuilder.build().show()
    }
}

// The dialog builder's yes button and the built dialog under the names this screen uses.
private var DefaultDialogBuilder.positiveText: String?
    get() = yesText
    set(value) { yesText = value }

/**
 * Reads and writes the builder's `onYes` callback, which is typed to get the `AlertDialog`.
 */
private var DefaultDialogBuilder.positiveListener: ((AlertDialog) -> Unit)?
    get() = onYes
    set(value) { onYes = value }

private fun TaggedDelegate.show() = showDialog()
