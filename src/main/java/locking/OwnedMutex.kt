package locking

/** A coroutine mutex, locked by an owner. */
typealias OwnedMutex = kotlinx.coroutines.sync.Mutex

/** A continuation waiting for the mutex, with the owner it locks it for. */
class OwnerContinuation(val owner: Any?)
