package app.dispatch

import android.animation.Animator
import android.animation.ValueAnimator

/** A row's fade-out end: SwitchAnimatorListener's cases on the row's holder. */
class ViewHolderAnimatorListener(holder: AnimatedViewHolder, kind: Int) :
    Animator.AnimatorListener by SwitchAnimatorListener(holder, kind)

/** A row's fade-out step: CardScaleAnimatorListener's cases on the row's holder. */
class ViewHolderUpdateListener(holder: AnimatedViewHolder, kind: Int) :
    ValueAnimator.AnimatorUpdateListener by CardScaleAnimatorListener(holder, kind)
