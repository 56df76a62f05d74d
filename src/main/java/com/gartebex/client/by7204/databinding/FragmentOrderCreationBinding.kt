package com.gartebex.client.by7204.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.gartebex.client.by7204.R
import com.gartebex.ui.customView.peldaZo.PeldaZoView
import com.gartebex.ui.customView.tariffsRecycler.TariffRecycler

/**
 * Binding of the order creation panel over the map (fragment_order_creation): the banner, the
 * main layout with the route and address rows, the departure and city lines, payment, order time, tariffs with their description
 * sheet, and the locate-me button (an included layout, reached through its view).
 */
class FragmentOrderCreationBinding(
    private val rootView: View,
    val actionLayout: LinearLayout,
    val arrowImage: ImageView,
    val bannerImage: ImageView,
    val bannerLayout: LinearLayout,
    val bannerText: TextView,
    val cityText: TextView,
    val commentText: TextView,
    val costText: TextView,
    val descriptionView: PeldaZoView,
    val detailsRow: LinearLayout,
    val driverText: TextView,
    val extrasRow: LinearLayout,
    val firstImage: ImageView,
    val footerHint: TextView,
    val footerLayout: LinearLayout,
    val footerRow: LinearLayout,
    val footerText: TextView,
    val fromText: TextView,
    val iconImage: ImageView,
    val locationButton: Included,
    val mainLayout: LinearLayout,
    val nameText: TextView,
    val paymentRow: LinearLayout,
    val paymentText: TextView,
    val priceLayout: LinearLayout,
    val priceText: TextView,
    val recyclerList: TariffRecycler,
    val routeRow: LinearLayout,
    val secondImage: ImageView,
    val timeText: TextView,
    val toText: TextView
) : ViewBinding {

    /** An included layout: its root view. */
    class Included(val view: View)

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrderCreationBinding =
            bind(inflater.inflate(R.layout.fragment_order_creation, parent, false).also { if (attachToParent) parent?.addView(it) })

        @JvmStatic
        fun bind(rootView: View): FragmentOrderCreationBinding {
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentOrderCreationBinding(
                rootView,
                find(R.id.orderCreationActionLayout),
                find(R.id.orderCreationArrowImage),
                find(R.id.orderCreationBannerImage),
                find(R.id.orderCreationBannerLayout),
                find(R.id.orderCreationBannerText),
                find(R.id.orderCreationCityText),
                find(R.id.orderCreationCommentText),
                find(R.id.orderCreationCostText),
                find(R.id.orderCreationDescriptionView),
                find(R.id.orderCreationDetailsRow),
                find(R.id.orderCreationDriverText),
                find(R.id.orderCreationExtrasRow),
                find(R.id.orderCreationFirstImage),
                find(R.id.orderCreationFooterHint),
                find(R.id.orderCreationFooterLayout),
                find(R.id.orderCreationFooterRow),
                find(R.id.orderCreationFooterText),
                find(R.id.orderCreationFromText),
                find(R.id.orderCreationIconImage),
                Included(find(R.id.orderCreationLocationButton)),
                find(R.id.orderCreationMainLayout),
                find(R.id.orderCreationNameText),
                find(R.id.orderCreationPaymentRow),
                find(R.id.orderCreationPaymentText),
                find(R.id.orderCreationPriceLayout),
                find(R.id.orderCreationPriceText),
                find(R.id.orderCreationRecyclerList),
                find(R.id.orderCreationRouteRow),
                find(R.id.orderCreationSecondImage),
                find(R.id.orderCreationTimeText),
                find(R.id.orderCreationToText)
            )
        }
    }
}
