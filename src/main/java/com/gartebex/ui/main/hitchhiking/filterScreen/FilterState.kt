package com.gartebex.ui.main.hitchhiking.filterScreen

/**
 * What the filter fields show: b the origin, c the destination, d the time, e the tags, f the
 * day as (month, day of month).
 */
class FilterState(
    var b: String = "",
    var c: String = "",
    var d: String = "",
    var e: String? = null,
    var f: Pair<*, *> = Pair(null, null)
)
