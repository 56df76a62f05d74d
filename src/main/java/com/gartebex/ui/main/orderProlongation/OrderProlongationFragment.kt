/*
 * Shows the order-prolongation screen. In onCreate it reads an OrderInfo from the fragment
 * arguments and hands it, with its route id, to the injected presenter. It then inflates a view
 * binding, attaches a snapping adapter to the RecyclerView, and wires the delete-route button to a
 * callback object. Afterwards it draws whatever route the presenter pushes through showRoute. The
 * binding exists only between onCreateView and onDestroyView, so every binding!! call assumes the
 * view is alive.
 */
package com.gartebex.ui.main.orderProlongation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.animation.setInvisibleOrGone
import app.ui.animation.setOnClick
import app.base.BaseFragment
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.Address
import com.gartebex.models.ui.OrderInfo
import databinding.OrderProlongationBinding
import app.dispatch.ActionLambda
import moxy.presenter.InjectPresenter
import app.presenter.OrderInfoCallbacks
import app.presenter.ProlongationAdapter
import app.presenter.ProlongationCallback
import javax.inject.Inject

/**
 * Экран "продление заказа"
 */
class OrderProlongationFragment : BaseFragment(), OrderProlongationView {
    override fun getLayoutId(): Int = R.layout.fragment_order_prolongation

    @Inject
    @InjectPresenter
    lateinit var presenter: OrderProlongationPresenter

    private var binding: OrderProlongationBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no "orderProlongationData" entry, the presenter keeps orderInfo
        // null and routeId 0, and its load and show steps then do nothing.
        arguments?.getParcelable<OrderInfo>("orderProlongationData")?.let {
            presenter.orderInfo = it
            presenter.routeId = it.idRoute
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the returned root becomes the fragment's
        // view.
        binding = OrderProlongationBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, showRoute or any other binding!! use throws until onCreateView runs again.
        binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.recyclerView?.let {
            val callback = ProlongationCallback(this, 0)
            val adapter = ProlongationAdapter(
                callback,
                ActionLambda(14, it, this)
            )
            // The snap helper is attached to the same RecyclerView that receives the adapter on
            // the next line.
            adapter.snapHelper.attachToRecyclerView(it)
            it.adapter = adapter
        }
        binding!!.deleteRouteButton.setOnClick(ProlongationCallback(this, 1))
    }

    /**
     * Every call with orderInfo set starts another history-page subscription for
     * presenter.routeId. True is returned whether or not anything was subscribed.
     */
    override fun isNavigationEnabled(): Boolean {
        presenter.orderInfo?.let {
            presenter.subscribe(
                presenter.orderProcessingUseCase.observeOrderHistoryPage(5, presenter.routeId),
                OrderInfoCallbacks(presenter, 1),
                OrderInfoCallbacks(presenter, 2)
            )
        }
        return true
    }

    /**
     * Uses the city form or the street-only form of the address. It adds the alias in parentheses
     * only when that text is non-blank, so "Main 5" with alias "Home" becomes "Main 5 (Home)". A
     * blank address text drops the alias and falls back to point_to_maps.
     */
    private fun formatAddress(address: Address, showCity: Boolean) = buildString {
        if (showCity) append(address.cityStreetAndHouse)
        else append(address.streetAndHouse)
        val pointName = address.alias?.name
        if (isNotBlank() && !pointName.isNullOrBlank())
            append(" ($pointName)")
        if (isBlank()) append(getString(R.string.point_to_maps))
    }

    override fun showRoute(routeWithReturn: ArrayList<Address>) {
        // City names are shown only when the route spans more than one city
        val showCity = routeWithReturn.map { it.city?.name }.distinct().size > 1
        // first() throws on an empty list, and the presenter only calls showRoute when the route
        // has points.
        binding!!.firstAddressTextView.text = formatAddress(routeWithReturn.first(), showCity)

        var secondAddress: String? = null
        // These are all points after the first. A one-point route leaves the list empty and
        // secondAddress null.
        val addresses = routeWithReturn.subList(1, routeWithReturn.size)
        if (addresses.isNotEmpty()) {
            val b = formatAddress(addresses.first(), showCity)
            val e = formatAddress(addresses.last(), showCity)
            // With 4 remaining points the result is "b → ... → e", with 2 it is "b → e", and with
            // 1 it is just e, because b and e are the same point.
            secondAddress = when {
                addresses.size >= 3 -> "$b \u2192 ... \u2192 $e"
                addresses.size == 2 -> "$b \u2192 $e"
                else -> e
            }
        }
        // The null case hides all three second-address views. The else branch only sets the text
        // and does not change their visibility.
        if (secondAddress.isNullOrEmpty()) {
            binding!!.secondAddressFrameView.setInvisibleOrGone(true)
            binding!!.secondAddressNumberTextView.setInvisibleOrGone(true)
            binding!!.secondAddressTextView.setInvisibleOrGone(true)
        } else {
            binding!!.secondAddressTextView.text = secondAddress
        }
    }
}
