package history

// The names under which the bonus history screen uses its transaction list's adapter and
// scroll listener (app.galvetra).
typealias BonusHistoryTransactionAdapter = app.galvetra.TransactionAdapter

/**
 * This is only an alias and adds no behaviour to GalveTraScrollListener.
 */
typealias BonusHistoryTransactionScrollListener = app.galvetra.GalveTraScrollListener
