/*
 * Same construction as CreateSegmentFunction: a new SemaphoreSegment whose third argument is zero.
 */
package belvaLia

object CreateSegmentRefFunction : (Long, SemaphoreSegment?) -> SemaphoreSegment? {
  override fun invoke(p1: Long, p2: SemaphoreSegment?): SemaphoreSegment? = SemaphoreSegment(p1, p2, 0)
}
