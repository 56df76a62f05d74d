/*
 * Lists orders. onCreateView inflates the layout and checks its views into an OrdersListBinding.
 * onViewCreated wires the toolbar icon to the drawer, the floating button to order creation and
 * pull-to-refresh to presenter.loadOrders. The presenter answers through showOrders and
 * hideRefreshing. All view access goes through binding!!, which is set only between onCreateView
 * and onDestroyView.
 */
package com.gartebex.ui.main.ordersList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.animation.setOnClick
import app.base.BaseFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.ui.navigation.DepartureMapScreen
import com.gartebex.ui.navigation.OneScreenOrderCreation
import com.gartebex.client.by7204.R
import com.gartebex.ui.main.MainActivity
import com.gartebex.client.by7204.databinding.ViewToolbarBinding
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import orders.OrderSummary
import orders.OrdersAdapter
import orders.OrdersListBinding

class OrdersListFragment : BaseFragment(), OrdersListView {
    private var binding: OrdersListBinding? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: OrdersListPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_screen
    }

    // Looks up the layout's views by hand and fails on the first missing one
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_home_screen, container, false)
        // missingId tracks the ID being checked, so the exception below names the first missing
        // view; if the recycler view is absent, for example, missingId still holds
        // ordersListRecyclerView.
        var missingId = R.id.ordersListAddOrderImageView
        val addOrderButton =
            ViewBindings.findChildViewById<FloatingActionButton>(view, R.id.ordersListAddOrderImageView)
        if (addOrderButton != null) {
            missingId = R.id.ordersListRecyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.ordersListRecyclerView)
            if (recyclerView != null) {
                // The root must be a SwipeRefreshLayout, or this cast throws; the same object
                // fills two argument positions of the binding.
                val swipeRefreshLayout = view as SwipeRefreshLayout
                missingId = R.id.ordersListTitleTextView
                // The title and toolbar frame are only checked for presence; neither is kept in
                // the binding.
                if (ViewBindings.findChildViewById<TextView>(view, R.id.ordersListTitleTextView) != null) {
                    missingId = R.id.ordersListToolbarFrameLayout
                    if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.ordersListToolbarFrameLayout) != null) {
                        missingId = R.id.view_toolbar
                        val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.view_toolbar)
                        if (toolbarView != null) {
                            // The included toolbar layout gets its own ViewToolbarBinding, which
                            // is stored inside the list binding.
                            val toolbarBinding = ViewToolbarBinding.bind(toolbarView)
                            binding = OrdersListBinding(
                                swipeRefreshLayout,
                                addOrderButton,
                                recyclerView,
                                swipeRefreshLayout,
                                toolbarBinding,
                                5
                            )
                            return swipeRefreshLayout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        (activity as MainActivity).setDrawerLockEnabled(true)
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).setDrawerLockEnabled(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // For the floating button below, a null helper makes the flag check false, so
        // DepartureMapScreen is chosen.
        super.onViewCreated(view, savedInstanceState)
        setupToolbar((binding!!.f as ViewToolbarBinding).toolbar as Toolbar, R.drawable.ic_menu) {
            (activity as MainActivity).run {
                val drawer = findViewById<DrawerLayout>(R.id.activityMainDrawerLayout)
                // Toggles the drawer at its START edge, using isDrawerOpened to decide between
                // closing and opening it.
                if (isDrawerOpened()) drawer.closeDrawer(Gravity.START) else drawer.openDrawer(Gravity.START)
            }
        }
        (binding!!.c as FloatingActionButton).setOnClick {
            // A new order is made on the order creation screen that the one-screen flag picks.
            presenter.router.navigateTo(
                if (presenter.helper?.isOneScreenOrderCreation() == true) OneScreenOrderCreation() else DepartureMapScreen())
        }
        (binding!!.e as SwipeRefreshLayout).setOnRefreshListener {
            // If a load is already running, loadOrders returns at once, and the spinner stops when
            // that running load finishes.
            presenter.loadOrders()
        }
    }

    override fun hideRefreshing() {
        (binding!!.e as SwipeRefreshLayout).isRefreshing = false
    }

    /**
     * Each call replaces the adapter with a new one built over the given list and click action.
     */
    override fun showOrders(shortOrderInfoList: List<ShortOrderInfo>, parameterizedAction: OrderSummary) {
        (binding!!.d as RecyclerView).adapter = OrdersAdapter(shortOrderInfoList, parameterizedAction)
    }

}
