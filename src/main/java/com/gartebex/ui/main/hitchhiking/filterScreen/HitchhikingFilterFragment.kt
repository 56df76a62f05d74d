package com.gartebex.ui.main.hitchhiking.filterScreen

import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.dialogs.AddressListDialog
import app.dialogs.TagsDialogFragment
import app.dialogs.TimePickerDialogFragment
import app.dispatch.DispatchingFunction2
import app.filter.FilterFragmentHandler
import app.filter.FilterOriginPagingListener
import app.filter.FilterRefreshListener
import app.filter.FilterTimePagingListener
import app.filter.HitchhikingFilterHost
import app.listeners.DateSetCallback
import app.paymentmethods.ClickHandler
import app.ui.animation.formatAmountWithoutZeros
import app.ui.animation.formatDateTimeWithMonth
import app.ui.callbacks.PagingScrollListener
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import com.gartebex.ui.customView.PagingRecyclerView
import moxy.presenter.InjectPresenter
import java.text.DateFormatSymbols
import javax.inject.Inject

/**
 * The hitchhiking screen: the filter fields on top of the drivers' tickets (HitchhikingFilterHost),
 * a tapped ticket opens its details with the driver's phone; the rider can go to their own
 * tickets or create one from the chosen filters.
 */
class HitchhikingFilterFragment : BaseFragment(), HitchhikingFilterView {

    /**
     * Moxy fills this through the binder by the name "presenter", so a rename must be made there
     * too.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: HitchhikingFilterPresenter

    /**
     * The dialogs are made once per fragment and reused. Each show checks isAdded so that a second
     * tap doesn't add a dialog twice.
     */
    val timePicker = TimePickerDialogFragment()
    val tagsDialog = TagsDialogFragment()
    val originPicker = AddressListDialog()
    val destinationPicker = AddressListDialog()
    val adapter = HitchhikingFilterHost(this) { FilterFragmentHandler(this, 0).invoke(it) }

    /** The filter fields as last shown, applied again whenever the fields' row is bound. */
    private var shownState = FilterState()
    private var filterRow: View? = null

    override fun getLayoutId(): Int = R.layout.fragment_hitchhiking_filter

    /**
     * The callbacks are set here rather than with the view, so a recreated view leaves the dialogs
     * wired only once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        timePicker.onTimeSelected = DispatchingFunction2(this, 11)::invoke
        tagsDialog.onTagsSelected = FilterFragmentHandler(this, 7)
        originPicker.onQueryChanged = FilterFragmentHandler(this, 6)
        destinationPicker.onQueryChanged = FilterFragmentHandler(this, 4)
        // Picking an address applies it and closes the picker. A typed query keeps the picker
        // open.
        originPicker.onAddressSelected = {
            FilterFragmentHandler(this, 5).invoke(it)
            originPicker.dismiss()
        }
        destinationPicker.onAddressSelected = {
            FilterFragmentHandler(this, 3).invoke(it)
            destinationPicker.dismiss()
        }
        originPicker.pagingListener = FilterTimePagingListener(this)
        destinationPicker.pagingListener = FilterOriginPagingListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_arrow_back_white_24dp, ClickHandler(this, 12))
        val list = view.findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterRecyclerView)
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        list.pagingListener = FilterRefreshListener(this)
        list.addOnScrollListener(PagingScrollListener(list))
        view.findViewById<View>(R.id.fragmentHitchhikingFilterMyOrdersButton).setOnClickListener {
            FilterFragmentHandler(this, 1).invoke(null)
        }
        view.findViewById<View>(R.id.fragmentHitchhikingFilterCreateTicketButton).setOnClickListener {
            FilterFragmentHandler(this, 2).invoke(null)
        }
    }

    /** Called by the list for its fields' row. */
    fun bindFilterFields(row: View) {
        // The row and the state can arrive in either order. Keeping both means the row shows the
        // latest state once it is bound.
        filterRow = row
        showFilterState(shownState)
    }

    private fun showFilterState(state: FilterState) {
        // The state is stored before the row check, so a state sent while no row is bound is shown
        // when one is.
        shownState = state
        val row = filterRow ?: return
        // An empty field shows its hint string instead.
        row.findViewById<TextView>(R.id.fragmentHitchhikingFilterOriginView).text =
            state.b.ifEmpty { getString(R.string.hitchhiking_filter_origin) }
        row.findViewById<TextView>(R.id.fragmentHitchhikingFilterDestinationView).text =
            state.c.ifEmpty { getString(R.string.hitchhiking_filter_destination) }
        row.findViewById<TextView>(R.id.fragmentHitchhikingFilterTimeView).text =
            state.d.ifEmpty { getString(R.string.hitchhiking_filter_time) }
        // f must hold Ints or nulls, and any other type throws here. The month is 0-based like
        // Calendar.MONTH, so (4, 15) shows "15 May" in an English locale. A null part or a
        // negative month shows the hint.
        val month = state.f.first as Int?
        val day = state.f.second as Int?
        row.findViewById<TextView>(R.id.fragmentHitchhikingFilterDayView).text =
            if (month != null && day != null && month >= 0) "$day ${DateFormatSymbols.getInstance().months[month]}"
            else getString(R.string.hitchhiking_filter_day)
        // Null tags and empty tags both show the hint.
        row.findViewById<TextView>(R.id.fragmentHitchhikingFilterTagsView).text =
            state.e?.ifEmpty { null } ?: getString(R.string.hitchhiking_filter_tags)
    }

    fun showDestinationDialog() {
        if (!destinationPicker.isAdded) {
            destinationPicker.show(childFragmentManager, null)
            // This runs the picker's query handler with an empty query, so the picker is queried
            // before anything is typed.
            FilterFragmentHandler(this, 4).invoke("")
        }
    }

    override fun showOriginDialog() {
        if (!originPicker.isAdded) {
            originPicker.show(childFragmentManager, null)
            FilterFragmentHandler(this, 6).invoke("")
        }
    }

    /** The tags field's dialog. */
    fun showCurrencyDialog() {
        showTagsDialog(presenter.filterState.e)
    }

    fun showDateDialog() {
        // Calendar months are 0-based, and so are DatePickerDialog's, so the month passes through
        // unchanged.
        presenter.ticketsTime.let { setDate(it.year, it.month, it.day) }
    }

    fun showTimeDialog() {
        presenter.ticketsTime.let { showTimeDialog(it.hour, it.minutes) }
    }

    override fun showPlaceholder(placeholder: HitchhikingFilterView.Placeholder) {
        // With no view, before it is created or after it is destroyed, the command changes nothing
        // here.
        val text = view?.findViewById<TextView>(R.id.fragmentHitchhikingFilterPlaceholderTextView) ?: return
        // Any placeholder other than EMPTY_ORIGIN shows the no-tickets text.
        text.setText(if (placeholder == HitchhikingFilterView.Placeholder.EMPTY_ORIGIN) R.string.hitchhiking_filter_empty_origin
            else R.string.hitchhiking_filter_no_tickets)
        text.visibility = View.VISIBLE
    }

    override fun showEmptyState() {
        view?.findViewById<View>(R.id.fragmentHitchhikingFilterPlaceholderTextView)?.visibility = View.GONE
    }

    /**
     * All five commands only redraw the fields from the given state and keep that state for the
     * next bind.
     */
    override fun applyTimeFilter(state: FilterState) = showFilterState(state)

    override fun applyDestinationFilter(state: FilterState) = showFilterState(state)

    override fun applyOriginFilter(state: FilterState) = showFilterState(state)

    override fun saveFilterState(state: FilterState) = showFilterState(state)

    override fun updateFilterState(state: FilterState) = showFilterState(state)

    override fun appendTickets(tickets: List<*>) {
        // Only DriverShortTicket items reach the list; anything else in the page is dropped.
        adapter.appendTickets(tickets.filterIsInstance<DriverShortTicket>())
        view?.findViewById<PagingRecyclerView>(R.id.fragmentHitchhikingFilterRecyclerView)?.let {
            // Loading is cleared after every page, and an empty page marks the last page.
            it.isLoading = false
            it.isLastPage = tickets.isEmpty()
        }
    }

    override fun clearTickets() {
        adapter.clearTickets()
    }

    override fun showTicketInfo(ticket: DriverTicket, currencySign: String) {
        val driver = ticket.driver
        // listOfNotNull drops only null entries. Absent tags or comment leave no line, but an
        // empty string still adds a blank one.
        val message = listOfNotNull(
            "${ticket.origin} - ${ticket.destination}",
            formatDateTimeWithMonth(context, ticket.desiredDateTime),
            ticket.cost.formatAmountWithoutZeros() + currencySign,
            "${driver.firstName} ${driver.lastName}",
            "${ticket.carInfo.brand} ${ticket.carInfo.model}",
            ticket.tags, ticket.comment
        ).joinToString("\n")
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.hitchhiking_call_driver) { _, _ -> presenter.onCallDriverClick() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun resetOriginDialog() {
        originPicker.clearAddresses()
    }

    override fun resetDestinationDialog() {
        destinationPicker.clearAddresses()
    }

    override fun showOriginAddresses(addresses: List<*>) {
        originPicker.showAddresses(addresses)
    }

    override fun showDestinationAddresses(addresses: List<*>) {
        destinationPicker.showAddresses(addresses)
    }

    override fun setCurrency(currencySign: String) {
        adapter.currency = currencySign
    }

    override fun showTimeDialog(hour: Int, minutes: Int) {
        // The time is set before showing, so the dialog opens at it. If the dialog is already
        // shown, only the fields change.
        timePicker.hour = hour
        timePicker.minutes = minutes
        if (!timePicker.isAdded) timePicker.show(childFragmentManager, null)
    }

    override fun setDate(year: Int, month: Int, day: Int) {
        DatePickerDialog(requireContext(), DateSetCallback(this, 2), year, month, day).show()
    }

    override fun showTagsDialog(tags: String?) {
        // Null tags show as empty text.
        tagsDialog.text = tags ?: ""
        if (!tagsDialog.isAdded) tagsDialog.show(childFragmentManager, null)
    }

    override fun callPhone(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user places the call,
        // so no call permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }
}
