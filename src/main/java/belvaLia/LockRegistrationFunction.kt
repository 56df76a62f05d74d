/*
 * Registers a mutex lock clause in a select. When p3 is null or does not hold the lock, the code
 * takes a permit or enqueues a MutexSelectRegistration, and retries until one succeeds. Otherwise
 * it completes the select with NoOwner, which LockProcessResultFunction rejects.
 */
package belvaLia

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.selects.SelectInstanceInternal

object LockRegistrationFunction : (Mutex, SelectInstance<*>, Any?) -> Unit {
  override fun invoke(p1: Mutex, p2: SelectInstance<*>, p3: Any?) {
    if (p3 == null || !p1.holdsLock(p3)) {
      val closeHandler = MutexSelectRegistration(p1, p2 as SelectInstanceInternal<*>, p3)
      while (true) {
        var decResult: Int
        do {
          // If the previous count exceeds permits, the code decrements again, so surplus counts
          // are dropped.
          decResult = PermitSemaphore._availablePermits.getAndDecrement(p1)
        } while (decResult > p1.permits)
        if (decResult > 0) {
          // a permit was available -> invoke the action
          closeHandler.selectInRegistrationPhase(Unit)
          return
        }
        // Try to enqueue
        if (p1.tryEnqueue(closeHandler)) return
      }

    } else p2.selectInRegistrationPhase(NoOwner)
  }
}
