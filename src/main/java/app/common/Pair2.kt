package app.common

/**
 * A date and a time as shown to the user, as formatDateAndTime gives them.
 */
data class Pair2(val first: String, val second: String)
