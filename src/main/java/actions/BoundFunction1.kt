package actions

import callbacks.IndexedFunction1

/** A request's callback bound to a screen whose result needs nothing more there (kind: the call site). */
fun BoundFunction1(target: Any?, kind: Int): (Any?) -> Unit = IndexedFunction1(kind)
