package app.chat2

/**
 * A chat row that hands its position to the chat's item action (resending a failed message).
 */
interface ItemClickHandler {
    /**
     * Takes the row's adapter position; the returned value may be anything.
     */
    val callback: (Int) -> Any?
}
