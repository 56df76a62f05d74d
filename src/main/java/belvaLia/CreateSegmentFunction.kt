/*
 * Creates a SemaphoreSegment from an id and previous segment, third argument zero.
 */
package belvaLia

object CreateSegmentFunction : (Long, SemaphoreSegment?) -> SemaphoreSegment? {
  override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment? = SemaphoreSegment(p1, p2, 0)
}
