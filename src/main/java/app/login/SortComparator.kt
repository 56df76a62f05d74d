/*
 * Compares two values in one of several ways, chosen by sortKind. 0 puts countries with a
 * non-empty ISO code first, because false sorts before true. 1 orders countries by ISO code, 2
 * orders languages by display name and 3 orders named items by name. 4 orders files oldest first
 * by modification time.
 */
package app.login

import app.zip.extra.NamedItem
import com.gartebex.models.ui.Country
import com.gartebex.models.ui.Language
import java.io.File
import pricing.PriceItem

class SortComparator(private val sortKind: Int): Comparator<Any?> {

    override fun compare(p0: Any?, p1: Any?): Int {
        return when (sortKind) {
            0 -> compareValues((p0 as Country).isoCode == "", (p1 as Country).isoCode == "")
            1 -> compareValues((p0 as Country).isoCode, (p1 as Country).isoCode)
            2 -> compareValues((p0 as Language).stringDisplayName, (p1 as Language).stringDisplayName)
            3 -> compareValues((p0 as NamedItem).name, (p1 as NamedItem).name)

            4 -> {
                val first = p0 as File
                val second = p1 as File
                first.lastModified().compareTo(second.lastModified())
            }
            else -> compareValues((p1 as PriceItem).price, (p0 as PriceItem).price)
        }
    }
}
