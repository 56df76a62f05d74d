/*
 * This fragment shows a finished trip. It shows the price as separate integer and fractional text,
 * the currency sign, an optional receipt link, and the route and cost check in two child
 * fragments, and it takes a star rating. onCreate passes the route id and navigation type from the
 * arguments to the presenter. onCreateView inflates the layout and builds the binding from views
 * it looks up itself. onViewCreated wires the close button, rating changes and send to the
 * presenter. The presenter then fills the screen through the OrderCompletionView setters, which
 * read binding with !!, so they need it to be non-null, as it is between onCreateView and
 * onDestroyView.
 */
package com.gartebex.ui.main.orderCompletion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.animation.setOnClick
import app.ui.animation.show
import app.base.BaseFragment
import bindings.OrderCompletionBinding
import com.google.gson.Gson
import com.gartebex.client.by7204.R
import com.gartebex.models.toResultCheckItem
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.ResultCheckItem
import com.gartebex.ui.common.widgetListAddress.WidgetListAddressFragment
import com.gartebex.ui.common.widgetOrderCheck.WidgetOrderCheckFragment
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter

class OrderCompletionFragment : BaseFragment(), OrderCompletionView {

    /**
     * This is the same layout that onCreateView inflates by hand.
     */
    override fun getLayoutId(): Int =
        R.layout.fragment_order_completion

    /**
     * Answering this query runs presenter.finish() before returning true, so it ends the screen
     * the same way the toolbar close button does.
     */
    override fun isNavigationEnabled(): Boolean {
            presenter.finish()
            return true
        }

    /**
     * The binding is set in onCreateView and cleared in onDestroyView.
     */
    private var binding: OrderCompletionBinding? = null

    /**
     * Moxy fills this field through the presenters binder, which names it "presenter".
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: OrderCompletionPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
                view.findViewById<Toolbar>(R.id.toolbar)!!,
                R.drawable.ic_close_black,
                View.OnClickListener {
                    presenter.finish()
                }
        )
        (binding!!.ratingBar as AppCompatRatingBar).onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            presenter.setRate(rating)
        }
        (binding!!.sendText as TextView).setOnClick {
            // Send reads the bar's current value rather than the debounced one, so a tap within
            // 300 ms of the last change still sends the latest stars.
            presenter.send((binding!!.ratingBar as AppCompatRatingBar).rating)
        }
    }

    override fun setCurrencySign(currencySign: String) {
        (binding!!.currencySign as TextView).text = currencySign
    }

    /**
     * The receipt text stays hidden until a URL arrives. A tap then hands the URL to any app that
     * can view it.
     */
    override fun setReceiptUrl(url: String) {
        (binding!!.receiptText as TextView).show()
        (binding!!.receiptText as TextView).setOnClick {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    override fun showOrderInfo(orderInfo: OrderInfo) {
        // Cost details that are missing give an empty check; map makes an ArrayList.
        val resultCheckItems = orderInfo.cost.details.orEmpty().map { it.toResultCheckItem() } as ArrayList<ResultCheckItem>
        // Both child containers are replaced in one transaction, so the route and the check appear
        // together.
        childFragmentManager.beginTransaction()
                .replace(R.id.containerListAddressWidgetFrameLayout, WidgetListAddressFragment().apply {
                    arguments = Bundle().apply {
                        // The child widget gets the route serialized as JSON under
                        // "addressesList".
                        putString("addressesList", Gson().toJson(orderInfo.route))
                    }
                })
                .replace(R.id.containerShowCheckFrameLayout, WidgetOrderCheckFragment().apply {
                    val usedBonuses = orderInfo.usedBonuses
                    // When no bonuses were used, whether null or zero, the check gets no extra
                    // lines and a null list is stored.
                    val replenishmentSum = if (usedBonuses == null || usedBonuses.toFloat() == 0f){
                        null
                    } else {
                        ArrayList<ResultCheckItem>().apply {
                            add(ResultCheckItem(
                                    title =  this@OrderCompletionFragment.getString(R.string.order_sum_title).uppercase(Locale.ROOT),
                                    cost = orderInfo.cost.amount
                            ))
                            // The bonus line is capped at the order sum. With a sum of 10 and
                            // bonuses of 4, 10 − 4 > 0, so 4 is shown. With a sum of 10 and
                            // bonuses of 15, the difference is below 0, so 10 is shown. Equal
                            // values also show the sum.
                            val sumUsedBonuses = if (orderInfo.cost.amount.toFloat() - usedBonuses.toFloat() > 0f ) {
                                usedBonuses
                            } else {
                                orderInfo.cost.amount
                            }
                            add(ResultCheckItem(
                                    title =  this@OrderCompletionFragment.getString(R.string.order_used_bonuses_title).uppercase(Locale.ROOT),
                                    cost = sumUsedBonuses
                            ))
                        }
                    }
                    arguments = Bundle().apply {
                        putParcelableArrayList("resultCheckItems", resultCheckItems)
                        // The extra lines are copied into a new ArrayList, or stored as null when
                        // there are none.
                        putParcelableArrayList("additionalResultCheckItems", replenishmentSum?.toCollection(ArrayList()))
                    }
                })
                .commit()
    }

    override fun setIntPartOfPrice(intPartOfPrice: String) {
        (binding!!.intPart as TextView).text = intPartOfPrice
    }

    override fun setFractionalPartOfPrice(fractionalPartOfPrice: String) {
        (binding!!.fractionalPart as TextView).text = fractionalPartOfPrice
    }

    /**
     * The bar takes a float, so whole stars from the presenter are converted.
     */
    override fun setRating2(rating: Int) {
        (binding!!.ratingBar as AppCompatRatingBar).rating = rating.toFloat()
    }

    /**
     * The route id and navigation type must reach the presenter before its onFirstViewAttach loads
     * the order by routeId. A missing idRoute gives the Bundle default of 0. Without arguments,
     * the presenter keeps its own defaults.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        arguments?.apply {
            presenter.routeId = getLong(ID_ROUTE)
            presenter.navigationType = arguments?.getString("navigationType")
                    ?: "regularNavigation"
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_order_completion, container, false)

        // every view of the layout is required, a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
                ViewBindings.findChildViewById<T>(view, id)
                        ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Views that are only checked for presence are not kept in the binding.
        findRequiredView<FrameLayout>(R.id.containerListAddressWidgetFrameLayout)
        findRequiredView<FrameLayout>(R.id.containerShowCheckFrameLayout)
        findRequiredView<LinearLayout>(R.id.orderCompletionContainerLinearLayout)
        val currencySign = findRequiredView<TextView>(R.id.orderCompletionCurrencySignTextView)
        val fractionalPart = findRequiredView<TextView>(R.id.orderCompletionFractionalPartOfPriceTextView)
        val intPart = findRequiredView<TextView>(R.id.orderCompletionIntPartOfPriceTextView)
        findRequiredView<TextView>(R.id.orderCompletionRateTripTextView)
        val ratingBar = findRequiredView<AppCompatRatingBar>(R.id.orderCompletionRatingBar)
        findRequiredView<ScrollView>(R.id.orderCompletionScrollView)
        val sendText = findRequiredView<TextView>(R.id.orderCompletionSendTextView)
        findRequiredView<View>(R.id.orderCompletionSeparatorSendView)
        findRequiredView<TextView>(R.id.orderCompletionTitleTextView)
        findRequiredView<TextView>(R.id.orderCompletionTitleToPayTextView)
        findRequiredView<FrameLayout>(R.id.orderCompletionToolbar)
        val receiptText = findRequiredView<TextView>(R.id.tvButtonReceipt)

        // The layout root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = OrderCompletionBinding(
                root,
                currencySign,
                fractionalPart,
                intPart,
                ratingBar,
                sendText,
                receiptText,
                5,
        )
        return root
    }

    override fun onResume() {
        super.onResume()
        isInForeground = true
    }

    override fun onPause() {
        super.onPause()
        isInForeground = false
    }

    private var isInForeground: Boolean = true

    companion object {
        /**
         * This is the argument key that onCreate reads for the route id.
         */
        const val ID_ROUTE = "idRoute"
    }

    /**
     * Dropping the binding here keeps the destroyed view hierarchy from being held.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
