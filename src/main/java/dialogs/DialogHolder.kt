package dialogs

/** A dialog the screen holds on to, to dismiss it later: the default dialog builder's result. */
typealias DialogHolder = app.delegates.TaggedDelegate
