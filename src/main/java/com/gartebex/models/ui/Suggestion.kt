/*
 * Holds one suggestion row: a mutable title and selection flag, plus a fixed view type.
 */
package com.gartebex.models.ui

data class Suggestion(
    var title: String,
    var isSelected: Boolean,
    val viewType: Int,
)
