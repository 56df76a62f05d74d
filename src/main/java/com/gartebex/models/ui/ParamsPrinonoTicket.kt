/*
 * Groups mutable, nullable ticket parameters: origin and destination as an id plus a name, desired
 * date-time, cost, comment and tags. Each one starts as null.
 */
package com.gartebex.models.ui

import java.math.BigDecimal

class ParamsPrinonoTicket(
    var originId: Long? = null,
    var origin: String? = null,
    var destinationId: Long? = null,
    var destination: String? = null,
    var desiredDateTime: String? = null,
    var cost: BigDecimal? = null,
    var comment: String? = null,
    var tags: String? = null,
)
