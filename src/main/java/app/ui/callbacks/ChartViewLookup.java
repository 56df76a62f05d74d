package app.ui.callbacks;

import android.widget.TextView;

import com.gartebex.client.by7204.R;
import com.gartebex.ui.customView.ChartMarkerView;

import kotlin.jvm.functions.Function0;

// Resolves one of the chart marker's child views, chosen by index.
public final class ChartViewLookup implements Function0 {
    public final int index;
    public final ChartMarkerView marker;

    /**
     * The index picks the view; any index outside 0 to 6 falls through to the new-friends
     * container.
     */
    public ChartViewLookup(ChartMarkerView markerView, int i) {
        this.index = i;
        this.marker = markerView;
    }

    @Override
    public final Object invoke() {
        ChartMarkerView markerView = this.marker;
        switch (this.index) {
            // Indexes 0 to 3 return count text views; 4 to 7 return the matching container views
            // in the same order.
            case 0:
                return (TextView) markerView.findViewById(R.id.chartPopupIncomeTripsBonusesCountTextView);
            case 1:
                return (TextView) markerView.findViewById(R.id.chartPopupFriendTripsBonusesCountTextView);
            case 2:
                return (TextView) markerView.findViewById(R.id.chartPopupWasteTripsBonusesCountTextView);
            case 3:
                return (TextView) markerView.findViewById(R.id.chartPopupNewFriendsCountTextView);
            case 4:
                // The container views are returned uncast, as plain views.
                return markerView.findViewById(R.id.chartPopupIncomeTripsBonusesContainerView);
            case 5:
                return markerView.findViewById(R.id.chartPopupFriendTripsBonusesContainerView);
            case 6:
                return markerView.findViewById(R.id.chartPopupWasteTripsBonusesContainerView);
            // Index 7 and any other value outside 0 to 6 land here.
            default:
                return markerView.findViewById(R.id.chartPopupNewFriendsContainerView);
        }
    }
}
