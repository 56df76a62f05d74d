/*
 * Casts elements to Comparable and compares them in natural order for order 0, or in reverse by
 * swapping the arguments for any other value. reversed() returns the shared opposite instance.
 */
package app.sorting

class OrderComparator<T>(
    private val order: Int
) : Comparator<T> {

    companion object {
        val ASCENDING = OrderComparator<Comparable<Any?>>(0)
        val DESCENDING = OrderComparator<Comparable<Any?>>(1)
    }

    override fun compare(o1: T, o2: T): Int {
        return when(order)
        {
            0 -> (o1 as Comparable<T>).compareTo(o2)
            else -> (o2 as Comparable<T>).compareTo(o1)
        }
    }

    override fun reversed(): Comparator<T> = when(order) {
        0 -> DESCENDING as Comparator<T>
        else -> ASCENDING as Comparator<T>
    }
}
