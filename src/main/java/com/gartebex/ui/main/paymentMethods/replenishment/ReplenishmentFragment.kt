package com.gartebex.ui.main.paymentMethods.replenishment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.BaseFragment
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import com.google.firebase.crashlytics.internal.common.a_2
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.ui.navigation.ReplenishmentSelectionScreen
import app.ui.animation.focusAndShowKeyboard
import app.ui.animation.setOnClick
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import app.ui.callbacks.InputWatcher

/**
 * Screen for entering a sum to top up an account with a chosen card.
 */
class ReplenishmentFragment : BaseFragment(), ReplenishmentView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReplenishmentPresenter

    private var binding: a_2? = null

    /**
     * Goes through the view state, so the text is applied once the view exists.
     */
    override fun setPaymentMethodName(namePaymentMethod: String) {
        (binding!!.d as TextView).text = namePaymentMethod
    }

    override fun getLayoutId(): Int = R.layout.fragment_replenishment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The label is the card name and id joined by a space, e.g. "Visa 12" for cardName "Visa"
        // and id 12.
        arguments?.getParcelable<TypePaymentMethod.CreditCard>(REPLENISHMENT_METHOD_KEY)?.let {
            // Called from onCreate before any view exists; the view state holds the call and
            // replays it once the view attaches.
            presenter.viewState.setPaymentMethodName("${it.cardName} ${it.id}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_replenishment, container, false)
        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.replenishmentAddedToSumTextView
        val addedToSumTextView =
            ViewBindings.findChildViewById<TextView>(view, R.id.replenishmentAddedToSumTextView)
        if (addedToSumTextView != null) {
            missingId = R.id.replenishmentMethodTextView
            // This view, the title and the underline are only checked for presence; they are not
            // kept in the binding.
            if (ViewBindings.findChildViewById<TextView>(view, R.id.replenishmentMethodTextView) != null) {
                missingId = R.id.replenishmentNameMethodTextView
                val nameMethodTextView =
                    ViewBindings.findChildViewById<TextView>(view, R.id.replenishmentNameMethodTextView)
                if (nameMethodTextView != null) {
                    missingId = R.id.replenishmentSumEditText
                    val sumEditText = ViewBindings.findChildViewById<EditText>(view, R.id.replenishmentSumEditText)
                    if (sumEditText != null) {
                        missingId = R.id.replenishmentSumEraseImageView
                        val eraseImageView =
                            ViewBindings.findChildViewById<ImageView>(view, R.id.replenishmentSumEraseImageView)
                        if (eraseImageView != null) {
                            missingId = R.id.replenishmentSumView
                            val sumView = ViewBindings.findChildViewById<View>(view, R.id.replenishmentSumView)
                            if (sumView != null) {
                                missingId = R.id.replenishmentTitleTextView
                                if (ViewBindings.findChildViewById<TextView>(view, R.id.replenishmentTitleTextView)
                                    != null
                                ) {
                                    missingId = R.id.replenishmentTopUpAccountTextView
                                    val topUpAccountTextView = ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.replenishmentTopUpAccountTextView
                                    )
                                    if (topUpAccountTextView != null) {
                                        missingId = R.id.replenishmentUnderlineView
                                        if (ViewBindings.findChildViewById<View>(view, R.id.replenishmentUnderlineView)
                                            != null
                                        ) {
                                            missingId = R.id.view_toolbar
                                            val toolbarView =
                                                ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                                            if (toolbarView != null) {
                                                val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                                                val root = view as ConstraintLayout
                                                // The views are passed in this order; the binding's
                                                // fields are read by their short names below.
                                                binding = a_2(
                                                    root,
                                                    addedToSumTextView, nameMethodTextView, sumEditText,
                                                    eraseImageView, sumView, topUpAccountTextView, toolbarBinding, 2
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        // Missing any required view aborts inflation with its resource name.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears view references; the listeners below use binding!! and must not fire after this
        // point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
            (binding!!.i as ViewToolbarBinding).toolbar as Toolbar, R.drawable.ic_arrow_back
        ) { presenter.router.c() }

        (binding!!.f as ImageView).setOnClick {
            (binding!!.e as EditText).text.clear()
        }

        // The amount is paid with the method on the replenishment selection, as the debt is.
        (binding!!.h as TextView).setOnClick {
            presenter.router.navigateTo(ReplenishmentSelectionScreen(arguments?.getParcelable(REPLENISHMENT_METHOD_KEY)))
        }

        (binding!!.g as View).apply {
            // Keeps this overlay above the field so its tap reaches the handler.
            bringToFront()
            // A tap on the overlay gives focus to the sum field.
            setOnClick {
                (binding!!.e as EditText).focusAndShowKeyboard()
            }
        }

        (binding!!.e as EditText).apply {
            // With text present the overlay hides and the erase icon plus the c view show; with an
            // empty field this reverses. INVISIBLE keeps their space so the layout does not shift.
            addTextChangedListener(InputWatcher({ s: String ->
                if (s.isNotEmpty()){
                    (binding!!.g as View).visibility = View.GONE
                    (binding!!.c as TextView).visibility = View.VISIBLE
                    (binding!!.f as ImageView).visibility = View.VISIBLE

                } else {
                    (binding!!.g as View).visibility = View.VISIBLE
                    (binding!!.c as TextView).visibility = View.INVISIBLE
                    (binding!!.f as ImageView).visibility = View.INVISIBLE
                }
            }, 1))
            // Focuses the field with the keyboard as soon as the screen opens.
            focusAndShowKeyboard()
        }
    }

    companion object {
        const val REPLENISHMENT_METHOD_KEY = "replenishmentMethod"
    }
}
