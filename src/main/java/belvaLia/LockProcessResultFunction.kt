/*
 * Passes the mutex through as the select result, but fails with IllegalStateException when p3 is
 * NoOwner.
 */
package belvaLia

object LockProcessResultFunction : (Mutex, Any?, Any?) -> Mutex? {
  override fun invoke(p1: Mutex, p2: Any?, p3: Any?): Mutex? {
    check(p3 != NoOwner) { "This mutex is already locked by the specified owner: $p2" }
    return p1
  }
}
