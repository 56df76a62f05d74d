/*
 * Kotlin Function0 callback that acts by kind. Kinds 0 and 1 run the same fade-in then fade-out of
 * an ImageView's alpha, while any other kind treats the target as an OrderProcessor and the long
 * as an order id. The call returns Unit.INSTANCE.
 */
package app.orderCreation.listeners;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import app.order.OrderProcessor;

import kotlin.jvm.functions.Function0;

public final class FadeAnimationAction implements Function0 {

    /**
     * Held as Object because its type depends on kind: an ImageView for kinds 0 and 1, an
     * OrderProcessor otherwise.
     */
    public final Object target;
    public final long delay;
    public final int kind;

    public FadeAnimationAction(Object target,int kind,long delay){
        this.kind = kind;
        this.target = target;
        this.delay = delay;
    }

    @Override
    public final Object invoke() {
        final Property alpha = View.ALPHA;

        switch (this.kind) {
            default: {
                final OrderProcessor processor = (OrderProcessor)target;
                // Nothing happens when delay is -1. Otherwise delay is passed as the active order
                // id, not used as a time.
                if (delay!=-1) processor.setActiveOrderId(delay);
                break;
            }
            case 1: {
                final long delay2 = delay;
                // With a single value, ofFloat animates from the view's current alpha up to 1 over
                // 750 ms, starting after delay.
                final ObjectAnimator action = ObjectAnimator.ofFloat((Object)((ImageView)target), alpha, new float[] { 1.0f });
                action.setStartDelay(delay2);
                action.setDuration(750L);
                action.start();
                final ObjectAnimator action2 = ObjectAnimator.ofFloat((Object)((ImageView)target), alpha, new float[] { 0.0f });
                // The fade-out starts as the fade-in ends and lasts 1250 minus delay, so it
                // finishes 2000 ms after start whatever the delay; for delay 250 it runs from 1000
                // ms to 2000 ms. Delay must not exceed 1250, because setDuration rejects negative
                // values.
                action2.setStartDelay(750L + delay2);
                action2.setDuration(1250L - delay2);
                action2.start();
                break;
            }
            case 0: {
                final long delay3 = delay;
                final ObjectAnimator action3 = ObjectAnimator.ofFloat((Object)((ImageView)target), alpha, new float[] { 1.0f });
                action3.setStartDelay(delay3);
                action3.setDuration(750L);
                action3.start();
                final ObjectAnimator action4 = ObjectAnimator.ofFloat((Object)((ImageView)target), alpha, new float[] { 0.0f });
                action4.setStartDelay(750L + delay3);
                action4.setDuration(1250L - delay3);
                action4.start();
                break;
            }        }
        return Unit.INSTANCE;
    }
}
