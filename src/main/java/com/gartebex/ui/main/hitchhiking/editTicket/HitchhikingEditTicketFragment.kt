package com.gartebex.ui.main.hitchhiking.editTicket

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import app.dialogs.AddressListDialog
import app.dialogs.CommentDialogFragment
import app.dialogs.PriceDialogFragment
import app.dialogs.TagsDialogFragment
import app.dialogs.TimePickerDialogFragment
import app.binding.HitchhikingTicketBinding
import app.dispatch.DispatchingFunction2
import app.listeners.DateSetCallback
import app.prinono.editticket.EditTicketCallback
import app.prinono.editticket.EditTicketClickListener
import app.prinono.editticket.HitchhikingPagingListener
import app.prinono.editticket.HitchhikingRefreshPagingListener
import app.prinono.editticket.PrinonoAddressSelector
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import moxy.presenter.InjectPresenter
import java.math.BigDecimal
import java.text.DateFormatSymbols
import javax.inject.Inject

/**
 * Edits a hitchhiking ticket handed over under "dataForEditTickets": each row of the ticket opens
 * its picker, the save button sends the ticket (EditTicketCallback's last kind).
 */
class HitchhikingEditTicketFragment : BaseFragment(), HitchhikingEditTicketView {

    @Inject
    @InjectPresenter
    lateinit var presenter: HitchhikingEditTicketPresenter

    /**
     * The dialogs belong to the fragment, not its view, so the callbacks set in onCreate stay in
     * place when the view is rebuilt.
     */
    val timePicker = TimePickerDialogFragment()
    /**
     * Set only in showDesiredDateTime; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var datePickerDialog: DatePickerDialog
    val commentDialog = CommentDialogFragment()
    val tagsDialog = TagsDialogFragment()
    val priceDialog = PriceDialogFragment()
    val originPicker = AddressListDialog()
    val destinationPicker = AddressListDialog()

    /**
     * Null between onDestroyView and the next onViewCreated; the show calls use ?. so a command
     * arriving then changes no text.
     */
    var binding: HitchhikingTicketBinding? = null

    override fun getLayoutId(): Int = R.layout.fragment_hitchhiking_edit_ticket

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter reads the ticket in onFirstViewAttach, so it is handed over first.
        requireArguments().getParcelable<PrinonoAdapterClientTicketModel>("dataForEditTickets")?.let {
            presenter.ticketModel = it
        }
        // With no ticket in the arguments the presenter's ticketModel is left as it was.
        super.onCreate(savedInstanceState)
        timePicker.onTimeSelected = DispatchingFunction2(this, 10)::invoke
        tagsDialog.onTagsSelected = EditTicketCallback(this, 0)
        // Comment and price sheets are not dismissed by the fragment after a pick, unlike on the
        // create screen.
        commentDialog.onCommentSelected = EditTicketCallback(this, 1)
        priceDialog.onPriceSelected = EditTicketCallback(this, 4)
        originPicker.onQueryChanged = EditTicketCallback(this, 2)
        destinationPicker.onQueryChanged = EditTicketCallback(this, 3)
        originPicker.onAddressSelected = PrinonoAddressSelector(this, originPicker, 0)
        destinationPicker.onAddressSelected = PrinonoAddressSelector(this, destinationPicker, 1)
        originPicker.pagingListener = HitchhikingRefreshPagingListener(this)
        destinationPicker.pagingListener = HitchhikingPagingListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_arrow_back_white_24dp,
            EditTicketClickListener(this, 0))
        val ticket = HitchhikingTicketBinding.bind(view.findViewById(R.id.hitchhikingTicket))
        binding = ticket
        // These rows pass null: the click itself carries no value.
        ticket.originView.setOnClickListener { EditTicketCallback(this, 5).invoke(null) }
        ticket.destinationView.setOnClickListener { EditTicketCallback(this, 6).invoke(null) }
        ticket.dayView.setOnClickListener(EditTicketClickListener(this, 1))
        ticket.timeView.setOnClickListener(EditTicketClickListener(this, 2))
        ticket.priceView.setOnClickListener(EditTicketClickListener(this, 3))
        ticket.commentView.setOnClickListener(EditTicketClickListener(this, 4))
        ticket.tagsView.setOnClickListener(EditTicketClickListener(this, 5))
        view.findViewById<View>(R.id.fragmentHitchhikingEditTicketSaveButton).setOnClickListener {
            EditTicketCallback(this, 7).invoke(null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view's widgets are not held while the fragment lives
        // on.
        binding = null
    }

    /** The comment row's click hands the current comment here: it opens the comment sheet. */
    override fun showError(message: String) {
        commentDialog.text = message
        // isAdded stops the same DialogFragment being shown twice, which would throw.
        if (!commentDialog.isAdded) commentDialog.show(childFragmentManager, null)
    }

    /** Empties the origin picker's list before the answer to a new query. */
    override fun showLoading() {
        originPicker.clearAddresses()
    }

    /** Empties the destination picker's list before the answer to a new query. */
    override fun hideLoading() {
        destinationPicker.clearAddresses()
    }

    /** The ticket's date or time changed: it can be saved. */
    override fun refreshView() {
        // Looked up each time, as the view may be gone; nothing in this fragment turns the button
        // off again.
        view?.findViewById<View>(R.id.fragmentHitchhikingEditTicketSaveButton)?.isEnabled = true
    }

    override fun showDestination(destination: String) {
        binding?.destinationText?.text = destination
    }

    override fun showTags(tags: String) {
        binding?.tagsText?.text = tags
    }

    override fun showComment(comment: String) {
        binding?.commentText?.text = comment
    }

    override fun showDate(month: Int, day: Int) {
        // month is 0-based and indexes DateFormatSymbols.months directly: month 11, day 31 gives
        // "31 December" in an English locale.
        binding?.dayText?.text = "$day ${DateFormatSymbols.getInstance().months[month]}"
    }

    override fun showTime(time: String) {
        binding?.timeText?.text = time
    }

    override fun showCost(cost: String) {
        binding?.priceText?.text = cost
    }

    override fun showOrigin(origin: String) {
        binding?.originText?.text = origin
    }

    override fun showOrigins(autoCompleteStrings: List<*>) {
        originPicker.showAddresses(autoCompleteStrings)
    }

    override fun showDestinations(autoCompleteStrings: List<*>) {
        destinationPicker.showAddresses(autoCompleteStrings)
    }

    /** The tags row's click hands the current tags here: it opens the tags sheet. */
    override fun showDesiredDate(desiredTime: String) {
        tagsDialog.text = desiredTime
        if (!tagsDialog.isAdded) tagsDialog.show(childFragmentManager, null)
    }

    override fun showPrice(cost: BigDecimal) {
        // The sheet opens with the ticket's cost; a repeated call while it is showing only updates
        // the value.
        priceDialog.price = cost
        if (!priceDialog.isAdded) priceDialog.show(childFragmentManager, null)
    }

    /**
     * Hour comes first here, unlike showTimeDialog on the create screen.
     */
    override fun showDesiredTime(hour: Int, minutes: Int) {
        timePicker.hour = hour
        timePicker.minutes = minutes
        if (!timePicker.isAdded) timePicker.show(childFragmentManager, null)
    }

    override fun showDesiredDateTime(year: Int, month: Int, day: Int) {
        // Each call builds a new dialog and replaces the one kept in the field.
        datePickerDialog = DatePickerDialog(requireContext(), DateSetCallback(this, 1), year, month, day)
        datePickerDialog.show()
    }
}
