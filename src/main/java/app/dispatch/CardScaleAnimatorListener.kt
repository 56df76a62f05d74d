/*
 * Updates the scale of a view inside an order-ticket list item on each frame of a ValueAnimator.
 * Case ids 0 and 1 scale the item's card view, and any other id scales its progress view.
 */
package app.dispatch

import android.animation.ValueAnimator
import android.view.View
import androidx.cardview.widget.CardView
import com.gartebex.client.by7204.R

class CardScaleAnimatorListener(@JvmField val holder: AnimatedViewHolder, @JvmField val caseId: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // animatedValue is cast to Float, so the animator must be built with ofFloat. A view
        // missing from the item skips the frame.
        if (caseId == 0) {
            val cardView = holder.itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)
            if (cardView != null) {
                cardView.scaleX = animator.animatedValue as Float
                cardView.scaleY = animator.animatedValue as Float
            }
        } else if (caseId == 1) {
            val cardView = holder.itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)
            if (cardView != null) {
                cardView.scaleX = animator.animatedValue as Float
                cardView.scaleY = animator.animatedValue as Float
            }
        } else {
            val progressView = holder.itemView.findViewById<View>(R.id.itemMyOrdersTicketProgressView)
            if (progressView != null) {
                progressView.scaleX = animator.animatedValue as Float
                progressView.scaleY = animator.animatedValue as Float
            }
        }
    }
}
