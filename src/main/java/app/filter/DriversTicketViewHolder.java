/*
 * Holds one driver-ticket row for a RecyclerView. It keeps the host that was passed in and looks
 * up the row's card view once, at construction. It also prepares a float animator that runs from
 * 0.8 to 1.0 over 300 ms with a fast-out-slow-in curve.
 */
package app.filter;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

import com.gartebex.client.by7204.R;

public final class DriversTicketViewHolder extends RecyclerView.ViewHolder {

    public final HitchhikingFilterHost adapter;
    public final CardView cardView;
    public final ValueAnimator animator;

    public DriversTicketViewHolder(HitchhikingFilterHost hitchhikingFilterHost, View view) {
        super(view);
        this.adapter = hitchhikingFilterHost;
        this.cardView = view.findViewById(R.id.itemDriversTicketCardView);
        // The animator is made once per holder and only configured here. Nothing in this class
        // adds listeners to it or starts it.
        ValueAnimator animator = this.animator = ValueAnimator.ofFloat(0.8F, 1.0F);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(300L);
    }

}
