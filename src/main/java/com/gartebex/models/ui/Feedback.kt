/*
 * Holds a rating with optional suggestions and a comment that can be reassigned.
 */
package com.gartebex.models.ui

data class Feedback(
    val rate: Int,
    val suggestions: List<String>?,
    var comment: String?
)
