/*
 * Holds one list row's view together with a pulse animator that is built here but never started by
 * this class, and a fade-out that animateOut builds and starts on each call.
 */
package app.dispatch;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

public final class AnimatedViewHolder extends RecyclerView.ViewHolder {
    public final OrdersAdapter adapter;
    public final ValueAnimator pulseAnimator;

    public AnimatedViewHolder(OrdersAdapter ordersAdapter, View view) {
        super(view);
        this.adapter = ordersAdapter;
        // Runs from 0.8 to 1.0 over 300 ms with fast-out-slow-in easing.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.8f, 1.0f);
        ofFloat.setInterpolator(new FastOutSlowInInterpolator());
        ofFloat.setDuration(300);
        this.pulseAnimator = ofFloat;
    }

    public final void animateOut() {
        // Each call builds and starts a fresh 150 ms animator from 1 to 0. It is not stored, so
        // the holder keeps no handle to stop it.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
        ofFloat.setDuration(150);
        ofFloat.addListener(new ViewHolderAnimatorListener(this, 1));
        ofFloat.addListener(new ViewHolderAnimatorListener(this, 0));
        ofFloat.addUpdateListener(new ViewHolderUpdateListener(this, 1));
        ofFloat.start();
    }
}
