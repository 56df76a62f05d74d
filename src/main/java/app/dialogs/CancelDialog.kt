package app.dialogs

import com.gartebex.client.by7204.R

/** The sheet of a closed ticket: its cancel button deletes the ticket from the history. */
class CancelDialog : TicketSheet(R.string.delete_ticket)
