package app.mvp.collection

/** The saved address screen's click action under the name the dispatch switch gives it. */
typealias MyAddressClickAction = MyAddressAction
