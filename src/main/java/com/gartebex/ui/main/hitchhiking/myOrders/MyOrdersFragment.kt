/*
 * Shows the user's orders as a paged, pull-to-refresh list, and opens a tapped ticket in one of
 * two bottom sheets. The presenter drives the screen through MyOrdersView: setTickets replaces the
 * list, appendTickets adds a page and removeTicketAt drops a row. onCreateView builds the binding
 * by hand, onViewCreated attaches the adapter and refresh listener, and onDestroyView clears the
 * binding, so every binding!! call is valid only between those points. The adapter and both sheets
 * are fields, so they outlive a destroyed view and keep their contents.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.formatDateTimeWithMonth
import app.ui.animation.hideKeyboard
import app.ui.animation.show
import com.gartebex.client.by7204.databinding.FragmentMyOrdersBinding
import app.base.BaseFragment
import app.ui.callbacks.PagingScrollListener
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.gartebex.ui.customView.PagingRecyclerView
import dispatch.OrdersAdapter
import app.dispatch.DispatchingFunction1
import app.dispatch.DispatchingFunction2
import app.dispatch.OrdersPagingListener
import app.dispatch.SectionTitleDecoration
import app.dispatch.TicketEditClickListener
import moxy.presenter.InjectPresenter
import tickets.ActiveTicketSheet
import tickets.CancelDialog
import javax.inject.Inject

class MyOrdersFragment : BaseFragment(), MyOrdersView {

    /**
     * Non-null once titles have been added to the current list, which stops them being added
     * twice; it is reset together with the view.
     */
    private var titleDecoration: SectionTitleDecoration? = null
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var binding: FragmentMyOrdersBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_my_orders

    /**
     * Each sheet is created once and refilled on every show, so a value not set again keeps its
     * earlier content.
     */
    @JvmField val closedTicketSheet = CancelDialog()
    @JvmField val activeTicketSheet = ActiveTicketSheet()

    /**
     * This field's name must match the one that MyOrdersFragment$$PresentersBinder registers.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: MyOrdersPresenter

    /**
     * Created with the fragment rather than the view, so its items survive a view rebuild; a tap
     * passes the row position and ticket on, then hides the keyboard.
     */
    private val ordersAdapter = OrdersAdapter(arrayListOf(), ticketClickListener = { position, ticket ->
        DispatchingFunction2(this, 0).invoke(position, ticket)
        binding!!.root.hideKeyboard()
    })

    /**
     * Looks up each required child in turn and records the id it is about to look for, so a
     * missing view makes the exception name exactly that id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_orders, container, false)
        // id of the first child view that could not be found, for the error message
        var missingId = R.id.fragmentMyOrdersPagingRecyclerView
        val pagingRecyclerView =
            ViewBindings.findChildViewById<PagingRecyclerView>(view, R.id.fragmentMyOrdersPagingRecyclerView)
        if (pagingRecyclerView != null) {
            missingId = R.id.fragmentMyOrdersSwipeRefreshLayout
            val swipeRefreshLayout =
                ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.fragmentMyOrdersSwipeRefreshLayout)
            if (swipeRefreshLayout != null) {
                val root = view as ConstraintLayout
                binding = FragmentMyOrdersBinding(root, pagingRecyclerView, swipeRefreshLayout)
                return root
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setCurrencySign(currencySign: String) {
        ordersAdapter.setCurrencySign(currencySign)
    }

    override fun showClosedTicket(position: Int, ticket: PrinonoAdapterClientTicketModel, currencySign: String) {

        closedTicketSheet.setPrice("${ticket.cost.formatAmountWithoutZeros()}$currencySign")
        closedTicketSheet.setAddress("${ticket.origin} - ${ticket.destination}")
        closedTicketSheet.setTags(ticket.tags ?: "")
        // A null comment clears any text an earlier ticket set.
        closedTicketSheet.setComment(ticket.comment ?: "")
        closedTicketSheet.setTicket(ticket)

        val userDate = formatDateTimeWithMonth(context, ticket.desiredDateTime)
        closedTicketSheet.setDate(userDate)
        // Callbacks are replaced on each show, so the cancel handler carries this call's position
        // and not an earlier ticket's.
        closedTicketSheet.setOnCancel(DispatchingFunction1(this, position, 1)::invoke)

        closedTicketSheet.setOnEdit(TicketEditClickListener(this, 1)::invoke)

        // showRequested is set before show() because show() commits a transaction rather than
        // adding the sheet at once, so a second call in that gap would otherwise show it twice;
        // while the sheet is up, a call only refreshes its contents.
        if (!closedTicketSheet.isAdded && !closedTicketSheet.isVisible && !closedTicketSheet.showRequested) {
            closedTicketSheet.showRequested = true
            closedTicketSheet.show(childFragmentManager, null)
        }
    }

    override fun showListTitles(listTitles: HashMap<String, String>) {
        // Runs once per view, and later title lists are ignored until onDestroyView resets
        // titleDecoration. Keys must parse as integers, so "3" becomes 3, while a non-numeric key
        // makes toInt throw NumberFormatException.
        if (titleDecoration == null) {
            // Titles are keyed by the list position they stand above.
            val titles = HashMap(listTitles.mapKeys { it.key.toInt() })
            titleDecoration = SectionTitleDecoration(titles)
            binding!!.pagingRecyclerView.addItemDecoration(SectionTitleDecoration(titles))
        }
    }

    override fun setTickets(tickets: ArrayList<PrinonoAdapterClientTicketModel>) {
        // Replacing the list ends any pull-to-refresh spinner, and this call requires the view to
        // exist.
        binding!!.swipeRefreshLayout.isRefreshing = false
        ordersAdapter.setItems(tickets)
    }

    override fun appendTickets(tickets: ArrayList<PrinonoAdapterClientTicketModel>) {
        ordersAdapter.appendItems(tickets)
        // An empty page leaves the paging view's isLoading flag as it was.
        if (tickets.isNotEmpty()) {
            binding?.pagingRecyclerView?.isLoading = false
        }
    }

    /**
     * Follows the same steps as showClosedTicket, but on the active sheet and with 0 instead of 1
     * passed to its cancel and edit handlers.
     */
    override fun showActiveTicket(position: Int, ticket: PrinonoAdapterClientTicketModel, currencySign: String) {
        activeTicketSheet.setPrice("${ticket.cost.formatAmountWithoutZeros()}$currencySign")
        activeTicketSheet.setAddress("${ticket.origin} - ${ticket.destination}")
        activeTicketSheet.setTags(ticket.tags ?: "")
        activeTicketSheet.setComment(ticket.comment ?: "")
        activeTicketSheet.setTicket(ticket)
        val userDate = formatDateTimeWithMonth(context, ticket.desiredDateTime)
        activeTicketSheet.setDate(userDate)
        activeTicketSheet.setOnCancel(DispatchingFunction1(this, position, 0)::invoke)
        activeTicketSheet.setOnEdit(TicketEditClickListener(this, 0)::invoke)
        if (!activeTicketSheet.isAdded && !activeTicketSheet.isVisible && !activeTicketSheet.showRequested) {
            activeTicketSheet.showRequested = true
            activeTicketSheet.show(childFragmentManager, null)
        }
    }

    override fun removeTicketAt(position: Int) {
        ordersAdapter.removeItem(position)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        // The back arrow leaves the screen through the presenter's router and hides the keyboard.
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp, {
            presenter.router.exit()
            view.hideKeyboard()
        })
        toolbar.setBackgroundResource(R.drawable.bg_my_address_gradient)
        val title: TextView = view
            .findViewById(R.id.toolbarTitleTextView)
        title.show()
        title.setText(R.string.my_orders)
        view.hideKeyboard()

        // The adapter is attached to each new view, because the binding and its recycler view are
        // rebuilt after onDestroyView.
        binding!!.pagingRecyclerView.adapter = ordersAdapter
        // The refresh colour and listener are set only when the fragment has a context.
        context?.let {
            binding!!.swipeRefreshLayout.setColorSchemeColors(
                *intArrayOf(
                    ContextCompat.getColor(
                        it,
                        R.color.colorPrimary
                    )
                )
            )
            binding!!.swipeRefreshLayout.setOnRefreshListener { presenter.onSwipeRefresh() }
        }
    }

    /**
     * Gives the recycler view its paging callback and a scroll listener built on that same view,
     * and needs the binding to exist.
     */
    override fun setupPagination() {
        binding!!.let {
            it.pagingRecyclerView.pagingListener = OrdersPagingListener(this)
            it.pagingRecyclerView.addOnScrollListener(PagingScrollListener(it.pagingRecyclerView))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the decoration lets the next view build both afresh.
        binding = null
        titleDecoration = null
    }
}
