package errors

/**
 * The error-reporting dependency that the my-addresses screen receives from the graph; the screen
 * keeps it and calls nothing on it.
 */
class ActionError
