/*
 * Shows one finished order from history: the fragment passes a ShortOrderInfo from its arguments
 * to HistoryDetailsPresenter, which then drives the screen through the HistoryDetailsView
 * callbacks. Each callback fills in or reveals one part of the screen, often by placing a child
 * fragment (the receipt check, the address list or the map) into its own container. Every callback
 * goes through the view binding, so they can only run while the view exists, between onCreateView
 * and onDestroyView. The map child is attached lazily, the first time map customizing arrives.
 */
package com.gartebex.ui.main.history.historyDetails

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.ui.animation.showToast
import app.base.BaseFragment
import com.google.gson.Gson
import com.gartebex.client.by7204.R
import com.gartebex.models.TypePaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.OrderInfoFinished
import app.mvp.command.HistoryDetailsFragmentHandler
import com.gartebex.models.ui.ResultCheckItem
import com.gartebex.models.ui.ShortOrderInfo
import app.constants2.CompletionDateParser
import databinding.HistoryDetailsBinding
import app.delegates.TaggedDelegate
import events.MapCustomizing
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class HistoryDetailsFragment : BaseFragment(), HistoryDetailsView {
    override fun getLayoutId() = R.layout.fragment_history_detalies

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! call outside that window
     * throws a NullPointerException.
     */
    private var binding: HistoryDetailsBinding? = null

    @InjectPresenter
    @Inject
    lateinit var presenter: HistoryDetailsPresenter

    /**
     * One map instance is kept for the fragment's whole life; its isAdded flag tells
     * showPaymentMethod whether hideContent must still attach it.
     */
    private val mapFragment = com.gartebex.ui.common.map.mapImplementation.MapImplementationFragment()

    var disposable: TaggedDelegate? = null

    /**
     * The last toast shown, kept so the next error can cancel it before showing its own.
     */
    private var toast: android.widget.Toast? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
                HistoryDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun showOrderDetails(checkList: ArrayList<ResultCheckItem>, orderInfoFinished: OrderInfoFinished) {
        val mainList = checkList
        val orderSum = orderInfoFinished.total
        val usedBonuses = orderInfoFinished.usedBonuses
        // The two extra rows appear only when bonuses were spent: usedBonuses of 0 gives null and
        // no extra rows, while 50 gives an order-total row and a bonuses row, both with
        // upper-cased titles.
        val additionalList = if (usedBonuses.toFloat() != 0f) {
            ArrayList<ResultCheckItem>().apply {
                add(
                        ResultCheckItem(
                                getString(R.string.order_sum_title).uppercase(),
                                orderSum
                        )
                )
                add(
                        ResultCheckItem(
                                getString(R.string.order_used_bonuses_title).uppercase(),
                                usedBonuses
                        )
                )
            }
        } else null
        val resultCheckFragment = com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment()
        val arg = android.os.Bundle()
        arg.apply {
            putParcelableArrayList("resultCheckItems", mainList)
            putParcelableArrayList("additionalResultCheckItems", additionalList)
        }
        resultCheckFragment.arguments = arg
        binding!!.historyDetailsSeparatorCheckTop.show()
        binding!!.historyDetailsSeparatorCheckBottom.show()
        // The transaction uses replace rather than add, so a repeated call swaps out the old check
        // widget instead of stacking a second one.
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.historyDetailsContainerShowCheckFrameLayout,
                        resultCheckFragment
                ).commit()
    }

    override fun showRoute(addressesList: ArrayList<ClientAddress>) {
        binding!!.historyDetailsRepeatRouteTextView.show()
        // The reverse action is shown for every list size except exactly one address, so an empty
        // list still shows it.
        if (addressesList.size != 1) binding!!.historyDetailsReversRouteTextView.show()
        val fragment: Fragment =
                com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment()
        val args = Bundle()
        // The addresses go to the child as a Gson JSON string under the key addressesList, not as
        // parcelables.
        val json: String = Gson().toJson(addressesList)
        args.putString("addressesList", json)
        fragment.arguments = args
        val childFragmentManager = childFragmentManager
        childFragmentManager.beginTransaction()
                .replace(
                        R.id.historyDetailsContainerListAddressFrameLayout,
                        fragment
                ).commit()

    }


    override fun showMessage(url: String) {
        binding!!.tvButtonHistoryReceipt.show()
        // Tapping the receipt button hands the URL to whatever app handles ACTION_VIEW for it.
        binding!!.tvButtonHistoryReceipt.setOnClick {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun showPhone(comment: String) {

        binding!!.historyDetailsSeparatorOrderComment.show()
        binding!!.historyDetailsOrderComment.text = comment
        binding!!.historyDetailsOrderComment.show()
    }

    override fun showTitle(dateAndTime: String) {
        binding!!.historyDetailsTimeAndDateTextView.apply {
            show()
            text = with(context) {
                // Fixed character positions are read from dateAndTime: 0–3 for the year, 5–6 for
                // the month number, 8–9 for the day and 11–15 for hours and minutes. A shorter
                // string throws StringIndexOutOfBoundsException, and a day of 07 loses its leading
                // zero and prints as 7.
                val todTime = dateAndTime.substring(11, 16)
                val day = dateAndTime.substring(8, 10).removePrefix("0")
                val dayOfMonth = dateAndTime.substring(5, 7)
                // The month word comes from a string resource that CompletionDateParser picks for
                // this dateAndTime.
                val month =
                    getString(CompletionDateParser.parseMonth(dateAndTime).monthStringResourceWithEnding)
                        ?: dayOfMonth
                val year = dateAndTime.substring(0, 4)
                // The pieces are joined as day, month, year and time, then put into the order_for
                // template.
                getString(R.string.order_for, "$day $month $year, $todTime")
            }
        }

    }

    override fun showErrorMessage(message: String) {
        // Cancelling first stops rapid errors from queueing up toasts that show one after another.
        toast?.cancel()
        toast = showToast(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If there are no arguments, or no ShortOrderInfo under SHORT_ORDER_INFO_ARG, the
        // presenter's shortOrder is left as it was.
        arguments?.let {
            val shortOrderInfo = it.getParcelable<ShortOrderInfo>(SHORT_ORDER_INFO_ARG)
            shortOrderInfo?.let {
                presenter.shortOrder = it
            }
        }
    }

    override fun showPaymentMethod(mapCustomizing: MapCustomizing) {
        // The route's lines may come before the finished order that attaches the map.
        if (!mapFragment.isAdded) hideContent()
        // hideContent commits with commitNow, so by this line the map fragment is attached and its
        // presenter can take the customizing.
        mapFragment.presenter.applyMapCustomizing(mapCustomizing)
    }

    override fun showPayInfo(
        paymentTypeInfo: TypePaymentMethod.PayInfo,
        costOrderList: String?,
        costOrderSum: String?,
        toPay: String
    ) {
        val paymentName: String
        val paymentImage: Int
        // Each branch sets both paymentName and paymentImage; any type other than the three listed
        // is shown as cash.
        when (paymentTypeInfo) {
            is TypePaymentMethod.PersonalAccount -> {
                paymentName = getString(paymentTypeInfo.textFromResource)
                paymentImage =
                    R.drawable.ic_personal_account_36dp
            }
            is TypePaymentMethod.Contractor -> {
                paymentName = getString(paymentTypeInfo.textFromResource)
                paymentImage =
                    R.drawable.ic_counteragent_36dp
            }
            is TypePaymentMethod.CreditCard -> {
                // Only a credit card shows the extra label, which holds uiName. Its cardName
                // becomes the main title, and the card's own icon is used.
                binding!!.historyDetailsTitlePaymentTypeCardNameTextView.show()
                binding!!.historyDetailsTitlePaymentTypeCardNameTextView.text = paymentTypeInfo.uiName
                paymentName = paymentTypeInfo.cardName
                paymentImage = paymentTypeInfo.iconFromResource
            }
            else -> {
                paymentName =
                        getString(R.string.pay_preference_client_cash)
                paymentImage = R.drawable.ic_coins_selectable
            }
        }
        binding!!.historyDetailsPaymentTypeInfo.setImageResource(paymentImage)
        binding!!.historyDetailsTitlePaymentTypeTextView.text = paymentName
        binding!!.historyDetailsToPayConstraintLayout.show()

        binding!!.historyDetailsPaymentTypeConstraintLayout.show()
        binding!!.historyDetailsSeparatorPaymentMethod.show()
        binding!!.historyDetailsBottomSeparatorPaymentMethod.show()
        binding!!.historyDetailsUsedToPayTextView.text = toPay
    }

    override fun showEmptyState() {
        // INVISIBLE keeps the map area's space in the layout, so the screen doesn't shift when
        // hideLoading shows it later.
        binding!!.historyDetailsMapsFrameLayout.visibility = View.INVISIBLE
    }

    override fun hideLoading() {
        val mapsLayout = binding!!.historyDetailsMapsFrameLayout
        // The map container is revealed 200 ms after this call, through a runnable posted to the
        // container view.
        mapsLayout.postDelayed(java.lang.Runnable { mapsLayout.show() }, 200)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view hierarchy isn't held; any view callback
        // after this would fail on binding!!.
        disposable?.dismissDialog()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The three actions share one handler type, told apart by the second argument: 0 for
        // delete, 1 for reverse route, 2 for repeat route. Each handler is built on click and
        // invoked with the clicked view.
        binding!!.historyDetailsDeleteOrderTextView.setOnClick { HistoryDetailsFragmentHandler(this, 0)(it) }

        binding!!.historyDetailsReversRouteTextView.setOnClick { HistoryDetailsFragmentHandler(this, 1)(it) }

        binding!!.historyDetailsRepeatRouteTextView.setOnClick { HistoryDetailsFragmentHandler(this, 2)(it) }

        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)!!
        // The back arrow is routed through presenter.router instead of popping the fragment here.
        setupToolbar(toolbar, R.drawable.ic_arrow_back) { presenter.router.c() }
    }

    override fun hideContent() {
        // commitNow attaches the map synchronously, unlike the plain commit used for the other
        // children, and showPaymentMethod depends on that; replace also removes whatever was
        // already in the map container.
        childFragmentManager.beginTransaction()
            .replace(R.id.historyDetailsMapsFrameLayout, mapFragment)
            .commitNow()
    }

    companion object {
        /**
         * The argument key that onCreate reads the ShortOrderInfo from.
         */
        const val SHORT_ORDER_INFO_ARG = "shortOrderInfo"
    }
}
