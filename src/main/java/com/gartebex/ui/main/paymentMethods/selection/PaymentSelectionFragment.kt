/*
 * Lists the user's payment methods, tracks the highlighted one, and opens bottom sheets for a
 * chosen method. Taps, the toolbar, pull-to-refresh and sheet buttons are routed to listener
 * objects and to the presenter. The presenter calls back through the view interface to fill the
 * list, highlight a row or report errors. Each sheet is built fresh from its own binding and shown
 * only while the fragment has a context. `binding` is valid only between `onCreateView` and
 * `onDestroyView`.
 */
package com.gartebex.ui.main.paymentMethods.selection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.paymentmethods.ClickHandler
import app.paymentmethods.DismissSheetListener
import app.paymentmethods.PaymentMethodSelectListener
import app.paymentmethods.PaymentOptionAction
import app.paymentmethods.PaymentMethodAdapter as PaymentSelectionAdapter
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.ui.animation.showToastRes
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gartebex.client.by7204.R
import com.gartebex.client.by7204.databinding.DialogOptionsPaymentBinding
import com.gartebex.client.by7204.databinding.DialogPayForDebtBinding
import com.gartebex.client.by7204.databinding.FragmentPaymentSelectionBinding
import com.gartebex.models.TypePaymentMethod
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class PaymentSelectionFragment :
    BaseFragment(),
    PaymentSelectionView {

    @Inject
    @InjectPresenter
    lateinit var presenter: PaymentSelectionPresenter

    private lateinit var paymentRecyclerView: RecyclerView

    private var binding: FragmentPaymentSelectionBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_payment_selection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // `Bundle.getLong` returns 0 for a missing key. So when arguments exist without "orderId",
        // the presenter still gets 0, and only null arguments leave `orderId` untouched.
        arguments?.getLong("orderId")?.let {
            presenter.orderId = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentSelectionBinding.inflate(inflater, container, false)
        // The root is inflated without attaching, and the fragment system adds it to `container`.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's binding is released here. Later `binding!!` calls must happen while a view
        // exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            binding!!.viewToolbar.toolbar,
            R.drawable.ic_arrow_back,
            ClickHandler(this, 0)
        )

        // This is kept for `showPaymentMethods` and `setSelectedIndex`, which set and read its
        // adapter.
        paymentRecyclerView = binding!!.paymentSelectionRecyclerView

        //добавляем метод оплаты
        binding!!.paymentSelectionAddTextView.setOnClick(
            PaymentMethodSelectListener(
                this,
                0
            )
        )
        // Refreshing first removes the adapter, so the list is empty until the presenter calls
        // `showPaymentMethods` again.
        binding!!.root.setOnRefreshListener {
            paymentRecyclerView.adapter = null
            presenter.getPaymentCards()
        }

    }

    override fun showWelcome() {
        // Hides the whole add-method row: its divider, icon and label.
        binding!!.paymentSelectionDivideAddView.setInvisibleOrGone(true)
        binding!!.paymentSelectionAddImageView.setInvisibleOrGone(true)
        binding!!.paymentSelectionAddTextView.setInvisibleOrGone(true)
    }

    override fun showEditPayment(paymentMethod: TypePaymentMethod.PayInfo) {
        // Without an attached context no sheet can be built, so the call returns without showing
        // anything.
        val dialog = context?.let { BottomSheetDialog(it) } ?: return
        // Each call inflates a new layout, so every sheet has its own views and listeners bound to
        // this `paymentMethod`.
        val dialogBinding = DialogOptionsPaymentBinding.inflate(layoutInflater, null, false)
        val view: ConstraintLayout = dialogBinding.root
        if (view.parent != null) (view.parent as ViewGroup).removeAllViews()
        // The dismiss icon gets only the dialog. The two option rows also get this fragment and
        // the method, and each listener is given its own number.
        dialogBinding.paymentOptionTypeDismissImageView.setOnClick(
            DismissSheetListener(
                dialog,
                1
            )
        )
        dialogBinding.paymentOptionTypeUseForPayView.setOnClick(
            PaymentOptionAction(
                dialog,
                this,
                paymentMethod,
                2
            )
        )
        dialogBinding.paymentOptionDeletePaymentMethodView.setOnClick(
            PaymentOptionAction(
                dialog,
                this,
                paymentMethod,
                3
            )
        )
        // Only a `CreditCard` fills in the title, subtitle and icon. Other `PayInfo` types keep
        // the layout's default contents.
        if (paymentMethod is TypePaymentMethod.CreditCard) {
            dialogBinding.paymentOptionTypeTitleTextView.text = paymentMethod.cardName
            dialogBinding.paymentOptionTypeAdditionalTitleTextView.text = paymentMethod.uiName
            dialogBinding.paymentOptionTypeIconImageView.setImageResource(paymentMethod.iconFromResource)
        }
        // The content must be set before the next line, because the view gets a parent only once
        // the dialog holds it.
        dialog.setContentView(view)
        //делаем фон шторки прозрачным
        (view.parent as ViewGroup?)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()

    }

    /**
     * Builds the same kind of sheet from the pay-for-debt layout, with its own dismiss, delete and
     * top-up rows for this method.
     */
    override fun showPaymentMethod(paymentMethod: TypePaymentMethod.PayInfo) {
        val dialog = context?.let { BottomSheetDialog(it) } ?: return
        val dialogBinding = DialogPayForDebtBinding.inflate(layoutInflater, null, false)
        val view: ConstraintLayout = dialogBinding.root
        if (view.parent != null) (view.parent as ViewGroup).removeAllViews()
        dialogBinding.payForDebtDismissImageView.setOnClick(
            DismissSheetListener(
                dialog,
                0
            )
        )
        dialogBinding.payForDebtDeletePaymentMethodView.setOnClick(
            PaymentOptionAction(
                dialog,
                this,
                paymentMethod,
                0
            )
        )
        // The top-up row uses the constructor that takes the dialog, method and fragment, with no
        // number.
        dialogBinding.payForDebtTopUpPersonalAccountView.setOnClick(
            PaymentOptionAction(
                dialog,
                paymentMethod,
                this
            )
        )
        if (paymentMethod is TypePaymentMethod.CreditCard) {
            dialogBinding.payForDebtTitleTextView.text = paymentMethod.cardName
            dialogBinding.payForDebtAdditionalTitleTextView.text = paymentMethod.uiName
            dialogBinding.payForDebtIconImageView.setImageResource(paymentMethod.iconFromResource)
        }
        dialog.setContentView(view)
        //делаем фон шторки прозрачным
        (view.parent as ViewGroup?)?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
    }

    override fun showPaymentMethods(paymentMethodList: List<TypePaymentMethod.PayInfo>) {
        // Each call installs a new adapter with one selection listener for all rows, replacing any
        // earlier list and its selection.
        paymentRecyclerView.adapter = PaymentSelectionAdapter(
            paymentMethodList,
            PaymentMethodSelectListener(
                this,
                1
            )
        )
    }

    override fun setSelectedIndex(index: Int) {
        // This expects an adapter from `showPaymentMethods`. It reads the previous position before
        // overwriting it, so both rows can be redrawn.
        val payAdapter = paymentRecyclerView.adapter as PaymentSelectionAdapter

        val prePosition = payAdapter.selectedPosition
        payAdapter.selectedPosition = index
        // Rebinding the old and the new row keeps a single highlight. Moving from 0 to 2 refreshes
        // rows 0 and 2.
        payAdapter.notifyItemChanged(prePosition)
        payAdapter.notifyItemChanged(index)
    }

    override fun showProgress() {
        // Turns off the root's refreshing indicator started by pull-to-refresh.
        binding!!.root.setRefreshing(false)
    }

    override fun showError() {
        // Every error is reported with the same network error text, whatever its cause.
        this.showToastRes(R.string.error_network)
    }

    override fun isNavigationEnabled(): Boolean {
        // Every navigation request is handed to `presenter.proceed()`, and `true` is always
        // returned.
        presenter.proceed()
        return true
    }
}
