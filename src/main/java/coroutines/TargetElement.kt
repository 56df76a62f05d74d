package coroutines

/** A coroutine context element that carries thread-local state. */
typealias TargetElement = kotlinx.coroutines.ThreadContextElement<*>
