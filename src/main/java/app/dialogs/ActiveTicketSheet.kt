package app.dialogs

import com.gartebex.client.by7204.R

/** The sheet of an active ticket: its cancel button cancels the ticket. */
class ActiveTicketSheet : TicketSheet(R.string.cancel_ticket)
