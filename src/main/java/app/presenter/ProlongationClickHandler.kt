/*
 * Click listener that calls the holder's select with the type, row view and position captured when
 * the row was bound.
 */
package app.presenter

import android.view.View

class ProlongationClickHandler(private val holder: ProlongationViewHolder, private val type: Int, private val position: Int, private val view: View) : (View) -> Unit {
    override fun invoke(p1: View): Unit = holder.select(type, view, position)
}
