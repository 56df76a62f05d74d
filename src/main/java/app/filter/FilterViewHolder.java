/*
 * Holds the filter header row of a RecyclerView. The origin, destination, time, day and tags views
 * are looked up once when the holder is built, so binding code can reach them without searching
 * again. The holder also keeps the host that was passed in.
 */
package app.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gartebex.client.by7204.R;

public final class FilterViewHolder extends RecyclerView.ViewHolder {

    public final HitchhikingFilterHost adapter;

    public final View originView;
    public final View destinationView;
    public final View timeView;
    public final View dayView;
    public final View tagsView;

    public FilterViewHolder(HitchhikingFilterHost hitchhikingFilterHost, View view) {
        super(view);
        this.adapter = hitchhikingFilterHost;

        // findViewById returns null when no view with that id exists, so each field is null unless
        // the row's layout contains the matching view.
        this.originView = view.findViewById(R.id.fragmentHitchhikingFilterOriginView);
        this.destinationView = view.findViewById(R.id.fragmentHitchhikingFilterDestinationView);
        this.timeView = view.findViewById(R.id.fragmentHitchhikingFilterTimeView);
        this.dayView = view.findViewById(R.id.fragmentHitchhikingFilterDayView);
        this.tagsView = view.findViewById(R.id.fragmentHitchhikingFilterTagsView);
    }

}
