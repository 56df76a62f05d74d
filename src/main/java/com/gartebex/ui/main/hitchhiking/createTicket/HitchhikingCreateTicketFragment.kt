package com.gartebex.ui.main.hitchhiking.createTicket

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.base.BaseFragment
import app.binding.HitchhikingTicketBinding
import app.dialogs.AddressListDialog
import app.dialogs.CommentDialogFragment
import app.dialogs.PriceDialogFragment
import app.dialogs.TagsDialogFragment
import app.dialogs.TimePickerDialogFragment
import app.dispatch.DispatchingFunction2
import app.listeners.AddressSelectedCallback
import app.listeners.CreateTicketActions
import app.listeners.CreateTicketClickListener
import app.listeners.CreateTicketFilterPagingListener
import app.listeners.CreateTicketPagingListener
import app.listeners.DateSetCallback
import com.gartebex.client.by7204.R
import com.gartebex.models.toNetworkModel
import com.gartebex.models.ui.PrinonoFilterFieldForCreateTicket
import moxy.presenter.InjectPresenter
import java.math.BigDecimal
import java.text.DateFormatSymbols
import javax.inject.Inject

/**
 * Creates a hitchhiking ticket from the filter's fields handed over under "dataForCreateTickets";
 * each row of the ticket opens its picker, the create button sends the ticket once it is complete.
 */
class HitchhikingCreateTicketFragment : BaseFragment(), HitchhikingCreateTicketView {

    @Inject
    @InjectPresenter
    lateinit var presenter: HitchhikingCreateTicketPresenter

    /**
     * The dialogs belong to the fragment, not its view, so the callbacks set in onCreate stay in
     * place when the view is rebuilt.
     */
    val timePicker = TimePickerDialogFragment()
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

    override fun getLayoutId(): Int = R.layout.fragment_hitchhiking_create_ticket

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter takes the filter's fields over in onFirstViewAttach.
        presenter.filterFields = arguments?.getParcelable<PrinonoFilterFieldForCreateTicket>("dataForCreateTickets")
        super.onCreate(savedInstanceState)
        timePicker.onTimeSelected = DispatchingFunction2(this, 9)::invoke
        tagsDialog.onTagsSelected = CreateTicketActions(this, 1)
        // The comment and price sheets are dismissed here after a pick; the tags and time
        // callbacks do not dismiss anything here.
        commentDialog.onCommentSelected = {
            CreateTicketActions(this, 7).invoke(it)
            commentDialog.dismiss()
        }
        priceDialog.onPriceSelected = {
            CreateTicketActions(this, 2).invoke(it)
            priceDialog.dismiss()
        }
        originPicker.onQueryChanged = CreateTicketActions(this, 3)
        destinationPicker.onQueryChanged = CreateTicketActions(this, 4)
        originPicker.onAddressSelected = AddressSelectedCallback(this, originPicker, 0)
        destinationPicker.onAddressSelected = AddressSelectedCallback(this, destinationPicker, 1)
        originPicker.pagingListener = CreateTicketFilterPagingListener(this)
        destinationPicker.pagingListener = CreateTicketPagingListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar), R.drawable.ic_arrow_back_white_24dp,
            CreateTicketClickListener(this, 0))
        val ticket = HitchhikingTicketBinding.bind(view.findViewById(R.id.hitchhikingTicket))
        binding = ticket
        // These rows pass null: the click itself carries no value.
        ticket.originView.setOnClickListener { CreateTicketActions(this, 5).invoke(null) }
        ticket.destinationView.setOnClickListener { CreateTicketActions(this, 6).invoke(null) }
        ticket.commentInteractionImage.setOnClickListener(CreateTicketClickListener(this, 1))
        ticket.dayView.setOnClickListener(CreateTicketClickListener(this, 2))
        ticket.timeView.setOnClickListener(CreateTicketClickListener(this, 3))
        ticket.priceView.setOnClickListener(CreateTicketClickListener(this, 4))
        ticket.commentView.setOnClickListener(CreateTicketClickListener(this, 5))
        ticket.tagsView.setOnClickListener(CreateTicketClickListener(this, 6))
        val createButton = view.findViewById<View>(R.id.fragmentHitchhikingCreateTicketButton)
        // the fields keep their texts when the view comes back (from My orders); the button follows
        createButton.isEnabled = presenter.ticketParams.toNetworkModel() != null
        // The button reads the presenter's ticket directly, so its state matches the ticket even
        // when the view was recreated.
        createButton.setOnClickListener { CreateTicketActions(this, 0).invoke(null) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view's widgets are not held while the fragment lives
        // on.
        binding = null
    }

    override fun closeDestinationPicker() {
        destinationPicker.clearAddresses()
    }

    override fun closeOriginPicker() {
        originPicker.clearAddresses()
    }

    override fun showComment(comment: String) {
        binding?.commentText?.text = comment
    }

    override fun showCommentDialog(comment: String?) {
        // A null comment opens the sheet empty.
        commentDialog.text = comment ?: ""
        // isAdded stops the same DialogFragment being shown twice on quick repeated clicks, which
        // would throw.
        if (!commentDialog.isAdded) commentDialog.show(childFragmentManager, null)
    }

    override fun showDate(month: Int, day: Int) {
        // month is 0-based as in Calendar and indexes DateFormatSymbols.months directly: month 2,
        // day 5 gives "5 March" in an English locale.
        binding?.dayText?.text = "$day ${DateFormatSymbols.getInstance().months[month]}"
    }

    override fun showDestination(destination: String) {
        binding?.destinationText?.text = destination
    }

    override fun showDestinationAddresses(addresses: List<*>) {
        destinationPicker.showAddresses(addresses)
    }

    override fun showOrigin(origin: String) {
        binding?.originText?.text = origin
    }

    override fun showOriginAddresses(addresses: List<*>) {
        originPicker.showAddresses(addresses)
    }

    override fun showPrice(price: String) {
        binding?.priceText?.text = price
    }

    override fun showPriceDialog(cost: BigDecimal?) {
        priceDialog.price = cost
        if (!priceDialog.isAdded) priceDialog.show(childFragmentManager, null)
    }

    override fun showSubmitEnabled() {
        // Looked up each time, as the view may be gone; nothing in this fragment turns the button
        // off again.
        view?.findViewById<View>(R.id.fragmentHitchhikingCreateTicketButton)?.isEnabled = true
    }

    override fun showTags(tags: String) {
        binding?.tagsText?.text = tags
    }

    override fun showTagsDialog(tags: String?) {
        tagsDialog.text = tags ?: ""
        if (!tagsDialog.isAdded) tagsDialog.show(childFragmentManager, null)
    }

    override fun showTime(time: String) {
        binding?.timeText?.text = time
    }

    /**
     * The picker gets its start values before it is shown.
     */
    override fun showTimeDialog(minutes: Int, hour: Int) {
        timePicker.hour = hour
        timePicker.minutes = minutes
        if (!timePicker.isAdded) timePicker.show(childFragmentManager, null)
    }

    override fun showDayPicker(year: Int, month: Int, day: Int) {
        // A new dialog each call; month is passed on 0-based, as DatePickerDialog expects.
        DatePickerDialog(requireContext(), DateSetCallback(this, 0), year, month, day).show()
    }
}
