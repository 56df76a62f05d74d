package app.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gartebex.client.by7204.R
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with one hitchhiking ticket of the my-orders list (route, date, price, tags,
 * comment) and its edit and cancel buttons, which hand the ticket to onEdit and onCancel. Values
 * may be set before the sheet is shown: they are kept and put into its views when they exist.
 * showRequested is set by the caller when it shows the sheet and cleared when the sheet closes.
 */
open class TicketSheet(private val cancelTextId: Int) : BottomSheetDialogFragment() {
    @JvmField
    var shown = false

    /** shown, under the name the my-orders screen uses. */
    var showRequested: Boolean
        get() = shown
        set(value) {
            shown = value
        }

    private var price = ""
    private var address = ""
    private var tags = ""
    private var comment = ""
    private var date = ""
    private var ticket: PrinonoAdapterClientTicketModel? = null
    private var onCancel: ((PrinonoAdapterClientTicketModel?) -> Any?)? = null
    private var onEdit: ((PrinonoAdapterClientTicketModel?) -> Any?)? = null

    /**
     * Before the view exists fill does nothing; the stored values are put into the views by
     * onViewCreated.
     */
    fun setPrice(value: String) { price = value; fill() }
    fun setAddress(value: String) { address = value; fill() }
    fun setTags(value: String) { tags = value; fill() }
    fun setComment(value: String) { comment = value; fill() }
    fun setDate(value: String) { date = value; fill() }
    /**
     * The ticket is not shown, only handed to onEdit and onCancel, so it needs no fill.
     */
    fun setTicket(value: PrinonoAdapterClientTicketModel) { ticket = value }
    fun setOnCancel(listener: (PrinonoAdapterClientTicketModel?) -> Any?) { onCancel = listener }
    fun setOnEdit(listener: (PrinonoAdapterClientTicketModel?) -> Any?) { onEdit = listener }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_hitchhiking_ticket, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fill()
        // The cancel button's text comes from the constructor: cancel_ticket for active tickets,
        // delete_ticket for closed ones.
        view.findViewById<TextView>(R.id.ticketSheetCancelButton).setText(cancelTextId)
        // Without setTicket the listeners get null.
        view.findViewById<View>(R.id.ticketSheetCancelButton).setOnClickListener { onCancel?.invoke(ticket) }
        view.findViewById<View>(R.id.ticketSheetEditButton).setOnClickListener { onEdit?.invoke(ticket) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cleared on every dismiss, a swipe included, so the sheet can be asked to show again.
        shown = false
    }

    private fun fill() {
        val root = view ?: return
        root.findViewById<TextView>(R.id.ticketSheetPriceTextView).text = price
        root.findViewById<TextView>(R.id.ticketSheetAddressTextView).text = address
        root.findViewById<TextView>(R.id.ticketSheetTagsTextView).text = tags
        root.findViewById<TextView>(R.id.ticketSheetCommentTextView).text = comment
        root.findViewById<TextView>(R.id.ticketSheetDateTextView).text = date
    }
}
