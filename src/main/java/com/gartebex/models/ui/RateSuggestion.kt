/*
 * Groups a rate value with a question and a mutable ArrayList of Suggestion items.
 */
package com.gartebex.models.ui

import java.util.ArrayList

class RateSuggestion(val rate: Int, val question: String, val suggestions: ArrayList<Suggestion>) {
}
