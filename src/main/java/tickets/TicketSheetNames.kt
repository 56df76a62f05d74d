package tickets

// The names under which the my-orders screen uses its two ticket sheets (app.dialogs).
typealias ActiveTicketSheet = app.dialogs.ActiveTicketSheet

/**
 * Aliases only: CancelDialog here is the same type as app.dialogs.CancelDialog.
 */
typealias CancelDialog = app.dialogs.CancelDialog
