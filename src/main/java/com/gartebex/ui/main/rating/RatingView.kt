/*
 * Lists the commands RatingPresenter sends to RatingFragment: a question with its suggestions, and
 * a rating to show on the bar.
 */
package com.gartebex.ui.main.rating

import moxy.MvpView

interface RatingView : MvpView {
    fun showQuestion(question: String, suggestions: ArrayList<*>)
    fun showRating(rating: Int)
}
