/*
 * Runs one of three end-of-animation actions chosen by kind, with target and value cast to the
 * types that kind expects. The actions either record a ticket id in an adapter's or filter host's
 * animatedTicketIds, or invoke a callback and then start a follow-up animator. Only onAnimationEnd
 * does anything; the other three callbacks are empty.
 */
package app.dispatch;

import android.animation.Animator;
import android.animation.ValueAnimator;

import app.filter.HitchhikingFilterHost;

import com.gartebex.models.ui.DriverShortTicket;
import com.gartebex.models.ui.PrinonoAdapterClientTicketModel;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;
    public final Object value;

    public AnimationEndListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.value = obj2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation
        // still triggers these actions.
        switch (this.kind) {
            case 0:
                OrdersAdapter adapter = (OrdersAdapter) this.target;
                PrinonoAdapterClientTicketModel item = (PrinonoAdapterClientTicketModel) this.value;
                adapter.animatedTicketIds.add(Long.valueOf(item.getId()));
                return;
            // The callback is invoked before start(), so whatever it changes is done before the
            // follow-up animator's first frame.
            case 1:
                Function0 showNewAddressHighlight = (Function0) this.target;
                ValueAnimator pulseAnimator = (ValueAnimator) this.value;
                showNewAddressHighlight.invoke();
                pulseAnimator.start();
                return;
            // Every kind other than 0 and 1 lands here, so target must then be a
            // HitchhikingFilterHost and value a DriverShortTicket.
            default:
                HitchhikingFilterHost filterHost = (HitchhikingFilterHost) this.target;
                DriverShortTicket item2 = (DriverShortTicket) this.value;
                filterHost.animatedTicketIds.add(Long.valueOf(item2.getId()));
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
    }
}
