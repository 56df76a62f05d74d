package pricing

import java.math.BigDecimal

/** An item that SortComparator orders by its price, dearest first. */
interface PriceItem {
    /**
     * A BigDecimal, so prices keep exact decimals with no float rounding.
     */
    val price: BigDecimal
}
