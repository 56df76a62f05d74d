package errors

/**
 * The my-addresses screen's location dependency under the name its presenter imports: the graph
 * hands it the app's location use case, where the screen keeps a place picked from the list.
 */
typealias ActionError = location.IncludedBinding
